/*
 * Shows return reasons as rows whose anchor icon marks the selected one; tapping a row hands that
 * reason, as JSON, to other pages and closes the list screen. Data reaches SimpleAdapter's items
 * through the constructor or setReasons. Each holder caches its item in bindData, and the click
 * listener reads that cache.
 */
package com.ixvoro.business_my.order.returns.modify;

import app.util.GsonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ReturnReasonResp;

import java.util.List;

public class ReturnReasonAdapter extends SimpleAdapter<ReturnReasonResp> {

    public ReturnReasonAdapter(List<ReturnReasonResp> reasons) {
        super(reasons);
    }

    /**
     * Swaps in the whole list and redraws every row; nothing is diffed, so any change refreshes
     * all visible holders.
     */
    public void setReasons(List<ReturnReasonResp> reasons) {
        this.items = reasons;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        return new ReasonVH(LayoutInflater.from(parent.getContext())
        .inflate(getLayoutId(),parent,false));
    }

    public int getLayoutId(){
        return LayoutIds.view_return_reason_layout;
    }

    static class ReasonVH extends SimpleViewHolder<ReturnReasonResp> {

        @BindView(BusinessMyViewIds.view_return_reason_tv_reason)
        TextView tvReason;

        @BindView(BusinessMyViewIds.view_return_reason_iv_anchor)
        ImageView ivAnchor;

        /**
         * Last item given to bindData; the listener set once in the constructor reads it, so a
         * recycled holder sends whichever reason it currently shows.
         */
        private ReturnReasonResp reason;

        public ReasonVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("reason",GsonUtils.toJson(reason));
                    // pass the chosen reason to both pages, then close this one
                    ActivityStack.getInstance().deliverMessageToRoute("/my/return/modify",bundle);
                    ActivityStack.getInstance().deliverMessageToRoute("/my/order/return_second",bundle);
                    ActivityStack.getInstance().finishTop();
                }
            });
        }

        @Override
        public void bindData(ReturnReasonResp reason) {
            this.reason = reason;
            tvReason.setText(reason.reasonStr);
            // Only an item with isSelect true shows the anchor; GONE rather than INVISIBLE means
            // the hidden icon takes no space in the row.
            ivAnchor.setVisibility(reason.isSelect ? View.VISIBLE : View.GONE);
        }
    }
}
