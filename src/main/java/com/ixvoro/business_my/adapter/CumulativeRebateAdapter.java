/*
 * Binds one cumulative-rebate card from a single CumulativeRebateResp: a rule link, a description,
 * an amount progress row and a deal-count progress row. onCreateViewHolder inflates the cell and
 * onBindViewHolder fills it from the adapter's item. Each optional part is shown only when its
 * data is present and is set to GONE otherwise, so a recycled cell never keeps a row from an
 * earlier item.
 */
package com.ixvoro.business_my.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CumulativeRebateResp;
import com.ixvoro.reslibrary.widget.DotProgressBar;
import app.util.AppUtils;

import java.util.Locale;

/**
 * 累计返利适配器
 */
public class CumulativeRebateAdapter extends AbsRVAdapter<CumulativeRebateResp> {

    public CumulativeRebateAdapter(CumulativeRebateResp item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        // Type id 18 differs from the ids the other adapters in this package return (3, 4, 1 and
        // 2).
        return 18;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_cumulative_rebate_cell, parent, false));
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView tvRule = holder.getTextView(BusinessMyViewIds.cumulative_rebate_tv_rule);
        // The rule link appears only when there is a detail image to show; tapping it opens the
        // explain page with channel "cumulative" and that image URL.
        if (!TextUtils.isEmpty(item.detailImage)){
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channel","cumulative");
                    bundle.putString("imgUrl",item.detailImage);
                    ActivityStack.getInstance().navigate("/my/explain",bundle);
                }
            });
            tvRule.setVisibility(View.VISIBLE);
        }else {
            tvRule.setVisibility(View.GONE);
        }
        holder.getTextView(BusinessMyViewIds.cumulative_rebate_tv_explain).setText(item.description);
        LinearLayout llAmount = (LinearLayout) holder.getView(BusinessMyViewIds.cumulative_rebate_ll_amount);
        LinearLayout llCount = (LinearLayout) holder.getView(BusinessMyViewIds.cumulative_rebate_ll_count);
        // Both current and target must be non-null; if either is missing, the whole amount row is
        // hidden.
        if (item.currentDealAmount != null && item.aimStageAmount != null){
            ProgressBar progressBar = (ProgressBar) holder.getView(BusinessMyViewIds.cumulative_rebate_pb_amount);
            TextView tvAmountText = holder.getTextView(BusinessMyViewIds.cumulative_rebate_tv_amount);
            // A zero target would make the division below infinite or NaN, so the progress is
            // forced to 0 instead.
            if (AppUtils.compareDoubles(0.0, item.aimStageAmount) == 0) {
                progressBar.setProgress(0);
            } else{
                // The percentage is truncated toward zero: current 30 and target 120 give 0.25 *
                // 100 = 25. A current above the target gives more than 100, which ProgressBar
                // clamps to its maximum.
                progressBar.setProgress((int) (item.currentDealAmount / item.aimStageAmount * 100));
            }
            tvAmountText.setText(String.format("%s/%s",AppUtils.formatNumber(item.currentDealAmount),AppUtils.formatNumber(item.aimStageAmount)));
            llAmount.setVisibility(View.VISIBLE);
        }else {
            llAmount.setVisibility(View.GONE);
        }
        if (item.currentDealCount != null && item.aimStageCount!= null){
            DotProgressBar progressBar = (DotProgressBar) holder.getView(BusinessMyViewIds.cumulative_rebate_pb_count);
            progressBar.setProgress(item.currentDealCount,item.aimStageCount);
            TextView tvCountText = holder.getTextView(BusinessMyViewIds.cumulative_rebate_tv_count);
            // Locale.CHINA keeps the digits ASCII whatever the device locale is. Current 3 against
            // target 5 shows "3/5", and the dot bar above receives the same raw pair.
            tvCountText.setText(String.format(Locale.CHINA,"%d/%d",item.currentDealCount,item.aimStageCount));
            llCount.setVisibility(View.VISIBLE);
        }else {
            llCount.setVisibility(View.GONE);
        }
    }
}
