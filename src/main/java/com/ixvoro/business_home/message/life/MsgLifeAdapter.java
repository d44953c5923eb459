/*
 * Shows NormalMessageResp items as rows of a single layout on top of SimpleAdapter.
 * createViewHolder inflates the row and wraps it in LifeVH. LifeVH.bindData fills the time, title
 * and content views and keeps the item, so a tap can open a route for one notice type. addItems
 * appends a later page to the items list and redraws the whole list.
 */
package com.ixvoro.business_home.message.life;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.DateUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NormalMessageResp;

import java.util.List;

public class MsgLifeAdapter extends SimpleAdapter<NormalMessageResp> {

    public MsgLifeAdapter(List<NormalMessageResp> items) {
        super(items);
    }

    /**
     * Appends to the items list kept by SimpleAdapter and redraws with notifyDataSetChanged, so
     * rows already on screen are bound again. The activity calls it only for pages after the
     * first.
     */
    public void addItems(List<NormalMessageResp> documentSummaryResps) {
        items.addAll(documentSummaryResps);
        notifyDataSetChanged();
    }

    public int getLayoutId() {
        return LayoutRes2.view_message_benefit_layout;
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new LifeVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    static class LifeVH extends SimpleViewHolder<NormalMessageResp> {

        @BindView(ResourceIds.view_message_benefit_tv_time)
        TextView tvTime;
        @BindView(ResourceIds.view_message_benefit_tv_title)
        TextView tvTitle;
        @BindView(ResourceIds.view_message_benefit_tv_benefit_time)
        TextView tvBenefitTime;
        @BindView(ResourceIds.view_message_benefit_tv_content)
        TextView tvContent;

        /**
         * The item last bound to this holder. The click listener reads it because one holder is
         * bound to different rows over time.
         */
        private NormalMessageResp message;

        public LifeVH(View itemView) {
            super(itemView);
            // Set once per holder, so it reads the message field at tap time instead of fixing one
            // item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items whose noticeType equals 4 open the /service/lingli route. Taps on
                    // other rows do nothing.
                    if (4 == message.noticeType) {
                        ActivityStack.getInstance().navigateToRoute("/service/lingli", null, false);
                    }
                }
            });
        }

        @Override
        public void bindData(NormalMessageResp item) {
            this.message = item;

            // A noticeDate of 0 clears both time views, so a reused holder does not keep text from
            // an earlier row.
            if (0L == item.noticeDate) {
                tvTime.setText(null);
                tvBenefitTime.setText(null);
            } else {
                // Compares today's date and the message's date as formatted DATE strings. A
                // message from today shows its time in tvTime, an older one shows its date, and
                // tvBenefitTime gets the date in both cases.
                if (DateUtils.format(System.currentTimeMillis(), DateUtils.DATE).equals(DateUtils.format(item.noticeDate, DateUtils.DATE))) {
                    tvTime.setText(DateUtils.format(item.noticeDate, DateUtils.TIME));
                    tvBenefitTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
                } else {
                    tvTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
                    tvBenefitTime.setText(DateUtils.format(item.noticeDate, DateUtils.DATE));
                }
            }
            // Title and content are set on every bind, whatever the date branch did.
            tvTitle.setText(item.title);
            tvContent.setText(item.content);
        }

    }


}
