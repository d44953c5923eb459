/*
 * Supplies notice rows to a ListView from an internal list, which the activity either replaces
 * wholesale or extends page by page. getView inflates a row only when no recycled view is offered,
 * caching a ViewHolder in the view's tag, then fills the holder from the notice at that position.
 * The holder formats the creation time and shows the bottom divider on the final row only.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.NoticeVOModel;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DianjiaNoticeAdapter extends BaseAdapter {

    private Context mContext;
    private List<NoticeVOModel> mList;

    public DianjiaNoticeAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Copies the notices into the adapter's own list rather than keeping the caller's list; a null
     * argument leaves the current items untouched.
     */
    public void setNotice(List<NoticeVOModel> noticeList) {
        if (noticeList == null) return;
        if (mList == null)
            mList = noticeList;
        else {
            mList.clear();
            mList.addAll(noticeList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; a null page is ignored.
     */
    public void addNotice(List<NoticeVOModel> details) {
        if (details == null) return;
        mList.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when setNotice replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(mList.get(position));
        // The divider state is set on every bind because recycled rows keep their previous
        // visibility; with 5 notices, only position 4 shows it.
        if (position == (mList.size() - 1))
            holder.markLastBottom(true);
        else
            holder.markLastBottom(false);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_notice_time)
        TextView tvNoticeTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.v_bottom_divider)
        View vBottomDivider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(NoticeVOModel noticeModel) {
            tvTitle.setText(noticeModel.title);
            tvContent.setText(noticeModel.content);
            // A missing creation time blanks both time fields instead of leaving a recycled row's
            // old text in them.
            if (noticeModel.createTime == null) {
                tvTime.setText("");
                tvNoticeTime.setText("");
            } else {
                String currentTime = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
                String itemTime = TimeUtil.getTime(noticeModel.createTime, TimeUtil.DATE_FORMAT_DATE);
                // Comparing the formatted dates of now and createTime picks the list time: a
                // notice from today shows DATE_FORMAT_TIME and an older one shows
                // DATE_FORMAT_DATE, while tvNoticeTime always shows the date.
                if (currentTime.equals(itemTime)) {
                    tvTime.setText(TimeUtil.getTime(noticeModel.createTime, TimeUtil.DATE_FORMAT_TIME));
                } else
                    tvTime.setText(TimeUtil.getTime(noticeModel.createTime, TimeUtil.DATE_FORMAT_DATE));
                tvNoticeTime.setText(TimeUtil.getTime(noticeModel.createTime, TimeUtil.DATE_FORMAT_DATE));
            }

        }

        public void markLastBottom(boolean isLast) {
            if (isLast) {
                vBottomDivider.setVisibility(View.VISIBLE);
            } else
                vBottomDivider.setVisibility(View.GONE);
        }
    }
}
