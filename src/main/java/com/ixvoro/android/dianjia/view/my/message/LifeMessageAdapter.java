/*
 * Backs the life-message ListView with an in-memory list of notice items. The activity replaces
 * the contents with setMessage for a fresh load and extends them with addMessage for a further
 * page, and both redraw the list. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, fills it from the item at that position, and shows the divider only under the last
 * row. Tapping a row routes by the item's notice type.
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
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.MemberNoticeItemModel;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class LifeMessageAdapter extends BaseAdapter {

    private Context mContext;

    private List<MemberNoticeItemModel> mList;

    public LifeMessageAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<MemberNoticeItemModel>();
    }

    /**
     * A null list leaves the current rows unchanged; otherwise the items are copied into the
     * existing list, and the caller's list object is not kept.
     */
    public void setMessage(List<MemberNoticeItemModel> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = list;
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; null is ignored.
     */
    public void addMessage(List<MemberNoticeItemModel> list) {
        if (list == null) {
            return;
        }
        mList.addAll(list);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag. A recycled row already carries
        // its holder, so that tag must only ever hold a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_listitem_life_service, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(mList.get(position));
        // The divider is set both ways because recycled rows keep their old state; with 5 items
        // only position 4 shows it.
        if (position == mList.size() - 1) {
            viewHolder.markLastBottom(true);
        } else {
            viewHolder.markLastBottom(false);
        }
        return convertView;
    }

    static class ViewHolder {
        private MemberNoticeItemModel model;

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(MemberNoticeItemModel model) {
            this.model = model;
            tvTitle.setText(model.title);
            tvContent.setText(model.content);
            // Both time labels are cleared when there is no date, so a recycled row does not keep
            // the previous item's time.
            if (model.noticeDate == null) {
                tvTime.setText("");
                tvNoticeTime.setText("");
            } else {
                //设置显示页面消息时间
                String currentDate = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
                String sendDate = TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE);
                // Today's date and the notice date are compared after formatting with the same
                // date format. A notice from today shows only its time in tvTime, an older one
                // shows its date, and tvNoticeTime shows the date either way.
                if (currentDate.equals(sendDate)) {
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_TIME));
                } else {
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
                }
                tvNoticeTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
            }
        }

        public void markLastBottom(boolean visible) {
            if (visible) {
                vBottomDivider.setVisibility(View.VISIBLE);
            } else {
                vBottomDivider.setVisibility(View.GONE);
            }
        }

        /**
         * Only notice type 4 opens a screen. model is set because getView calls setData before the
         * row is returned.
         */
        @OnClick(R.id.ll_root_view)
        public void onClick() {
            switch (model.noticeType) {
                // neighbourhood notice
                case 4:
                    ActivityManager.getInstance().junmpTo(LingLiActivity.class, false, null);
                    break;
                default:
                    break;
            }
        }
    }
}
