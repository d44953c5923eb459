/*
 * Shows the details of a submitted order evaluation: an optional free-text comment and one row per
 * rated category. The arriving extras carry an order code, which is passed to the presenter. When
 * its request succeeds, the presenter calls showOrderDetail, which fills the comment block and
 * then rebuilds the category rows through showLabels. Each row is an EvaluationViewHolder that
 * inflates its own layout, binds its views with ButterKnife and is appended to llParent.
 */
package com.ixvoro.business_my.order.evaluation.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.order.widget.FlowLayout;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.EvaluationLableModel;
import com.ixvoro.reslibrary.resp.EvaluationOrderDetailResp;

import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/order/evaluation/detail")
public class OrderEvaluationDetailActivity extends AbstractView<OrderEvaluationDetailView, OrderEvaluationDetailPresenter> implements OrderEvaluationDetailView {
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_details_ll_parent)
    LinearLayout    llParent;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_detail_toolbar)
    Toolbar         toolbar;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_details_tv_describe)
    TextView        tvDescribe;
    @BindView(BusinessMyViewIds.activity_my_order_new_evaluation_details_ll_evaluation)
    LinearLayout    llEvaluation;

    @Override
    public void showOrderDetail(EvaluationOrderDetailResp resp) {
        if ( resp == null ) {
            return;
        }
        // When adviceDetail is null or empty, the comment block is hidden rather than shown blank,
        // and its text is reset so that older text cannot reappear.
        if ( !TextUtils.isEmpty(resp.adviceDetail) ) {
            llEvaluation.setVisibility(View.VISIBLE);
            tvDescribe.setText(resp.adviceDetail);
        } else {
            llEvaluation.setVisibility(View.GONE);
            tvDescribe.setText("");
        }
        showLabels(resp);
    }

    public void showLabels(EvaluationOrderDetailResp resp) {
        List<EvaluationLableModel> adviceLabelList = resp.adviceLabelList;
        // With no labels the method returns before removeAllViews, so rows from an earlier call
        // stay on screen.
        if ( adviceLabelList == null || adviceLabelList.isEmpty() ) {
            return;
        }
        llParent.removeAllViews();
        for (EvaluationLableModel model : resp.adviceLabelList) {
            // Each label gets a fresh holder that is held only in this loop; its itemView belongs
            // to llParent once it is added.
            EvaluationViewHolder holder = new EvaluationViewHolder(this);
            holder.bindModel(model);
            llParent.addView(holder.itemView);
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if ( bundle == null ) {
            return;
        }
        // Without an orderCode extra no request is made and the screen stays empty.
        if ( bundle.containsKey("orderCode") ) {
            String orderCode = bundle.getString("orderCode");
            mPresenter.getDetail(orderCode);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_evaluation_details);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout, and the toolbar listener below needs toolbar to be set.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whatever activity is on top of the shared activity stack.
                ActivityStack.getInstance().finishTop();
            }
        });
    }

    @Override
    protected OrderEvaluationDetailPresenter createPresenter() {
        return new OrderEvaluationDetailPresenter();
    }

    /**
     * Inflates a standalone row with no parent view, so the row root's layout attributes are not
     * applied and llParent's default params are used when it is added.
     */
    public class EvaluationViewHolder {
        @BindView(BusinessMyViewIds.order_evalutaion_name)
        TextView                    tvName;
        @BindView(BusinessMyViewIds.order_evalutaion_rating_driver_evaluation)
        RatingBar                   ratingDriverEvaluation;
        @BindView(BusinessMyViewIds.order_evalutaion_text)
        TextView                    tvText;
        @BindView(BusinessMyViewIds.order_evalutaion_flowlayout)
        FlowLayout                  flowlayout;

        private View                itemView;



        public EvaluationViewHolder(Context context) {
            itemView = View.inflate(context, LayoutIds.view_order_evaluation_item,null);
            ButterKnife.bind(this, itemView);

            // The label chips are styled once here, before any labels are set, so bindModel only
            // has to supply data.
            flowlayout.setBackgroundRes(DrawableResources.label_selected);
            flowlayout.setTextColorRes(ColorRes.white);
            ratingDriverEvaluation.setIsIndicator(true);
        }

        public void bindModel(EvaluationLableModel model) {
            if ( model == null ) {
                return;
            }
            tvName.setText(model.adviceTypeStr);
            // Star count and rating both take model.star, so a value of 3 shows three stars, all
            // of them filled, in a display-only bar.
            ratingDriverEvaluation.setNumStars(model.star);
            ratingDriverEvaluation.setRating(model.star);
            flowlayout.setInfoLabel(model.labelInfoList);
            tvText.setText(model.starStr);
        }
    }
}
