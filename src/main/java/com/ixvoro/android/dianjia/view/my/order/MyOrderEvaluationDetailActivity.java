/*
 * Shows a submitted order evaluation read-only: three star ratings, a set of label chips and an
 * optional written comment. onCreate inflates the layout, binds the widgets, and sets up the
 * waiting indicator and back navigation. The order code arrives later through onReceiveBundle,
 * which starts the request. GetEvaluationDetailService reports back to getDetailListener, which
 * hides the indicator and either fills the views from the model or toasts the failure message.
 * Back from the toolbar arrow and from the system key both go through ActivityManager.back().
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.EvaluationDetailModel;
import com.ixvoro.android.dianjia.service.GetEvaluationDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.FlowLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.number.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderEvaluationDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ratingSatisfyLevel)
    RatingBar mRatingSatisfyLevel;
    @Bind(R.id.ratingDeliverLevel)
    RatingBar mRatingDeliverLevel;
    @Bind(R.id.ratingServiceLevel)
    RatingBar mRatingServiceLevel;
    @Bind(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.labelLayout)
    LinearLayout labelLayout;
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;
    @Bind(R.id.tvCommentDetail)
    TextView tvCommentDetail;

    private WaitingView waitingView;
    private String orderCode;

    /**
     * Replaced by the model's list when labels arrive; starts empty so it is never null.
     */
    private List<String> labelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_evaluation_detail);
        ButterKnife.bind(this);
        // initView depends on the bound toolbar and flow layout, so it must come after
        // ButterKnife.bind.
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        mFlowLayout.setBackgroundRes(R.drawable.bg_labels_rating);
    }


    /**
     * Needs orderCode to be set and waitingView to be created by initView. The indicator is shown
     * after the request is sent, and either listener callback hides it.
     */
    private void getNetData() {

        GetEvaluationDetailService getDetailService = new GetEvaluationDetailService(getDetailListener);
        getDetailService.sendRequest(orderCode);
        waitingView.display();

    }

    GetEvaluationDetailService.GetEvaluationDetailListener getDetailListener = new GetEvaluationDetailService.GetEvaluationDetailListener() {
        @Override
        public void onSuccess(EvaluationDetailModel model) {
            waitingView.hide();
            if (model != null) {
                // A null or empty label list hides the whole label section rather than showing an
                // empty flow layout. A non-empty list replaces labelList and is handed to
                // mFlowLayout as label names.
                if (model.labelList!=null && !model.labelList.isEmpty()){
                    labelLayout.setVisibility(View.VISIBLE);
                    labelList = model.labelList;
                    mFlowLayout.setInfoLabelName(labelList);
                }else{
                    labelLayout.setVisibility(View.GONE);
                }

                // The comment section shows only when StringUtil.isEmpty reports adviceDetail as
                // non-empty.
                if (StringUtil.isEmpty(model.adviceDetail)){
                    commentLayout.setVisibility(View.GONE);
                }else{
                    commentLayout.setVisibility(View.VISIBLE);
                    tvCommentDetail.setText(model.adviceDetail);
                }

                // Star count is set to the level itself, and then the rating is set to the same
                // value, so each bar shows only filled stars. For example, a deliverLevel of 3
                // gives three stars, all full.
                mRatingDeliverLevel.setNumStars(model.deliverLevel);
                mRatingSatisfyLevel.setNumStars(model.satisfyLevel);
                mRatingServiceLevel.setNumStars(model.serviceLevel);

                mRatingDeliverLevel.setRating(model.deliverLevel);
                mRatingSatisfyLevel.setRating(model.satisfyLevel);
                mRatingServiceLevel.setRating(model.serviceLevel);

            }

        }

        @Override
        public void onFail(String msg) {
            // The message is toasted as given, with no empty check.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle does nothing. Otherwise the order code is stored, null if the key is
        // absent, and the request starts at once.
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            getNetData();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    /**
     * Does not call super, so the system back key goes through ActivityManager like the toolbar
     * arrow.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
