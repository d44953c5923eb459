/*
 * Shows NoticeMessageResp items as rows of one layout on top of SimpleAdapter. createViewHolder
 * inflates the row into a NoticeVH, and bindData fills its time, title and content views from each
 * item. addItems appends a later page to the shared items list and redraws every row. Rows have no
 * click handling.
 */
package com.ixvoro.business_home.message.notice;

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
import com.ixvoro.reslibrary.resp.NoticeMessageResp;

import java.util.List;

public class MsgNoticeAdapter extends SimpleAdapter<NoticeMessageResp> {

    public MsgNoticeAdapter(List<NoticeMessageResp> items) {
        super(items);
    }

    /**
     * Appends to SimpleAdapter's items list and calls notifyDataSetChanged, which rebinds every
     * visible row. The activity calls it only for pages after the first.
     */
    public void addItems(List<NoticeMessageResp> documentSummaryResps) {
        items.addAll(documentSummaryResps);
        notifyDataSetChanged();
    }

    public int getLayoutId() {
        return LayoutRes2.view_message_notice_layout;
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        return new NoticeVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    static class NoticeVH extends SimpleViewHolder<NoticeMessageResp> {

        @BindView(ResourceIds.view_message_notice_tv_time)
        TextView tvTime;
        @BindView(ResourceIds.view_message_notice_tv_title)
        TextView tvTitle;
        @BindView(ResourceIds.view_message_notice_tv_notice_time)
        TextView tvNoticeTime;
        @BindView(ResourceIds.view_message_notice_tv_content)
        TextView tvContent;

        public NoticeVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(NoticeMessageResp item) {

            // A createTime of 0 clears both time views, so a reused holder shows no leftover time.
            if (0L == item.createTime) {
                tvTime.setText(null);
                tvNoticeTime.setText(null);
            } else {
                // Matching the formatted DATE strings of now and createTime means the notice is
                // from today. tvTime then shows the time of day, older notices show the date
                // there, and tvNoticeTime shows the date either way.
                if (DateUtils.format(System.currentTimeMillis(), DateUtils.DATE).equals(DateUtils.format(item.createTime, DateUtils.DATE))) {
                    tvTime.setText(DateUtils.format(item.createTime, DateUtils.TIME));
                    tvNoticeTime.setText(DateUtils.format(item.createTime, DateUtils.DATE));
                } else {
                    tvTime.setText(DateUtils.format(item.createTime, DateUtils.DATE));
                    tvNoticeTime.setText(DateUtils.format(item.createTime, DateUtils.DATE));
                }
            }
            // Set on every bind, after either date branch.
            tvTitle.setText(item.title);
            tvContent.setText(item.content);
        }

    }


}
