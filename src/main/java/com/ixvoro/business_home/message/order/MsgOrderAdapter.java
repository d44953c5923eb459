/*
 * Shows order-related notice messages in a list and sends a tap on a row to a screen chosen by the
 * message's noticeType. The adapter inflates one fixed row layout per holder and can append later
 * pages to its inherited items list. Each OrderVH keeps the last message passed to bindData, and
 * its click listener reads that message. For that reason the click target, the visible detail link
 * and the time text all follow the currently bound item.
 */
package com.ixvoro.business_home.message.order;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.DateUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NormalMessageResp;

import java.util.List;

public class MsgOrderAdapter extends SimpleAdapter<NormalMessageResp> {

    public MsgOrderAdapter(List<NormalMessageResp> items) {
        super(items);
    }

    /**
     * Appends a page to the existing items and redraws the whole list, not only the new range,
     * with notifyDataSetChanged.
     */
    public void addData(List<NormalMessageResp> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public int getLayoutId() {
        return LayoutRes2.view_message_benefit_layout;
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot false, so the RecyclerView attaches
        // the row itself while the parent's layout params still apply.
        return new OrderVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    /**
     * One row holder; it is built once and rebound to many messages while the user scrolls.
     */
    static class OrderVH extends SimpleViewHolder<NormalMessageResp> {

        @BindView(ResourceIds.view_message_benefit_tv_time)
        TextView tvTime;
        @BindView(ResourceIds.view_message_benefit_tv_title)
        TextView tvTitle;
        @BindView(ResourceIds.view_message_benefit_tv_benefit_time)
        TextView tvBenefitTime;
        @BindView(ResourceIds.view_message_benefit_tv_content)
        TextView tvContent;
        @BindView(ResourceIds.view_message_benefit_rl_check_detail)
        RelativeLayout rlCheckDetail;

        /**
         * Updated by every bindData call; the click listener set in the constructor reads it, so a
         * tap always acts on the current item.
         */
        private NormalMessageResp message;

        public OrderVH(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // noticeType decides the target: 5 opens order detail with orderCode, 6 opens
                    // return detail with returnCode, any other non-zero value opens the wallet
                    // change record with no arguments, and 0 does nothing.
                    if (5 == message.noticeType) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", message.orderCode);
                        ActivityStack.getInstance().navigate("/my/order/detail", bundle);
                    } else if (6 == message.noticeType) {
                        Bundle bundle = new Bundle();
                        bundle.putString("returnCode", message.returnCode);
                        ActivityStack.getInstance().navigate("/my/order/returndetail", bundle);
                    } else if (0 != message.noticeType) {
                        ActivityStack.getInstance().navigate("/my/wallet/change_record", null);
                    }
                }
            });
        }

        @Override
        public void bindData(NormalMessageResp item) {
            this.message = item;

            // A noticeDate of 0 means no date, and both time fields are cleared so a recycled row
            // does not keep the old text.
            if (0 == item.noticeDate) {
                tvTime.setText(null);
                tvBenefitTime.setText(null);
            } else if (DateUtils.format(System.currentTimeMillis(), DateUtils.DATE).equals(DateUtils.format(item.noticeDate, DateUtils.DATE))) {
                tvTime.setText(DateUtils.format(item.noticeDate, DateUtils.TIME));
                tvBenefitTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
            } else {
                tvTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
                tvBenefitTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
            }
            tvTitle.setText(item.title);
            tvContent.setText(item.content);

            // The detail link is visible exactly when a tap leads somewhere, which matches the
            // non-zero checks in the click listener.
            if (0 != item.noticeType) {
                rlCheckDetail.setVisibility(View.VISIBLE);
            } else {
                rlCheckDetail.setVisibility(View.GONE);
            }
        }
    }

}
