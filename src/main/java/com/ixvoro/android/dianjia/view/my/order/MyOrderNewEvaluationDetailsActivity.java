/*
 * Shows the details of an order's evaluation: an optional written comment plus one row per
 * evaluated category, each with a name, star rating, star description and labels. The order code
 * comes in through onReceiveBundle. getNetData sends it to EvaluationOrderDetailsService and shows
 * the waiting indicator. The success callback fills the comment section and hands the model to
 * getEvaluations, which builds a row for each entry. Views must be bound in onCreate before a
 * bundle is handled.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.EvaluationLableModel;
import com.ixvoro.android.dianjia.model.response.EvaluationOrderDetailsModel;
import com.ixvoro.android.dianjia.service.EvaluationOrderDetailsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.number.R;

import java.util.HashMap;

public class MyOrderNewEvaluationDetailsActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    @Bind(R.id.llEvaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.tvDescribe)
    TextView tvDescribe;

    /**
     * An inner, non-static class that holds one inflated row and its bound widgets. getEvaluations
     * reads view directly to add the row.
     */
    public class EvaluationViewHolder {
        private View view;

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ratingDriverEvaluation)
        RatingBar ratingDriverEvaluation;
        @Bind(R.id.tvText)
        TextView tvText;
        @Bind(R.id.flowlayout)
        FlowLayout flowlayout;

        /**
         * The row is inflated without a parent and is attached later by getEvaluations. Binding
         * must come before styling the flow layout. The rating is set as indicator-only so users
         * cannot change it.
         */
        public EvaluationViewHolder(Context mContext) {
            view = View.inflate(mContext, R.layout.item_my_order_new_evaluation_details, null);
            ButterKnife.bind(this, view);

            flowlayout.setBackgroundRes(R.drawable.bg_package_not_bomb);
            flowlayout.setTextColorRes(R.color.white);
            ratingDriverEvaluation.setIsIndicator(true);
        }

        /**
         * A null model leaves the row as inflated. Star count and rating both take model.star, so
         * a star of 4 shows four filled stars.
         */
        public void setData(EvaluationLableModel model) {
            if (model != null) {
                tvName.setText(model.adviceTypeStr);
                ratingDriverEvaluation.setNumStars(model.star);
                ratingDriverEvaluation.setRating(model.star);

                flowlayout.setInfoLabel(model.labelInfoList);
                tvText.setText(model.starStr);
            }
        }


    }

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new_evaluation_details);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Needs the orderCode key. With a null bundle or without that key, nothing is requested
        // and the screen stays empty.
        if (bundle != null && bundle.containsKey("orderCode")) {
            String orderCode = bundle.getString("orderCode");
            getNetData(orderCode);
        }
    }

    /**
     * A new listener is created on each call. Both callbacks hide the indicator that is displayed
     * after sendRequest.
     */
    private void getNetData(String orderCode) {
        EvaluationOrderDetailsService detailsService = new EvaluationOrderDetailsService(new EvaluationOrderDetailsService.EvaluationOrderListener() {
            @Override
            public void onSuccess(EvaluationOrderDetailsModel model) {
                waitingView.hide();
                if (model != null) {
                    // An empty comment hides the section and also clears the text, so an earlier
                    // comment does not stay behind.
                    if (!StringUtil.isEmpty(model.adviceDetail)) {
                        llEvaluation.setVisibility(View.VISIBLE);
                        tvDescribe.setText(model.adviceDetail);
                    }else{
                        llEvaluation.setVisibility(View.GONE);
                        tvDescribe.setText("");
                    }

                    getEvaluations(model);
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                // An empty failure message is not toasted, but the indicator is still hidden.
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        detailsService.sendRequest(orderCode);
        waitingView.display();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    /**
     * A null or empty label list returns before removeAllViews, so llParent keeps whatever rows it
     * already held. Otherwise the old rows are removed and one newly inflated row per entry is
     * added in list order; for example, three entries give three rows.
     */
    public void getEvaluations(EvaluationOrderDetailsModel evaluationModels) {
        if (evaluationModels.adviceLabelList == null || evaluationModels.adviceLabelList.isEmpty())
            return;

        llParent.removeAllViews();
        for (EvaluationLableModel evaluationModel : evaluationModels.adviceLabelList) {
            EvaluationViewHolder viewHolder = new EvaluationViewHolder(this);
            viewHolder.setData(evaluationModel);
            llParent.addView(viewHolder.view);
        }
    }

}
