/*
 * Supplies the rows of the order notice list, which the activity either replaces on refresh or
 * extends when loading the next page. getView reuses rows through a ViewHolder kept in the row tag
 * and fills it from the item at that position. It shows the bottom divider only on the final row.
 * Each holder keeps its item, so a tap can open the balance change record screen when the item's
 * noticeType is non-zero.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.MemberNoticeItemModel;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdapter extends BaseAdapter {

    private Context mContext;
    private List<MemberNoticeItemModel> mList;

    public OrderMessageAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Null input is ignored; any other list replaces all rows by copying into the held list.
     */
    public void setMessage(List<MemberNoticeItemModel> list) {
        if (list != null) {
            if (mList == null) {
                mList = list;
            } else {
                mList.clear();
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows when the next page arrives; null input changes nothing.
     */
    public void addMessage(List<MemberNoticeItemModel> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(mList.get(position));

        // The divider flag is set on every bind because a reused row may have shown it at an
        // earlier last position. For example, with 20 rows only position 19 shows it.
        if (position == mList.size() - 1) {
            viewHolder.markLastBottom(true);
        } else {
            viewHolder.markLastBottom(false);
        }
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
        @Bind(R.id.line)
        View line;
        @Bind(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private MemberNoticeItemModel model;

        public void setData(MemberNoticeItemModel model) {
            this.model = model;
            tvTitle.setText(model.title);
            tvContent.setText(model.content);
            // A missing noticeDate blanks both time fields so that a reused row shows no old date.
            if (model.noticeDate == null) {
                tvTime.setText("");
                tvNoticeTime.setText("");
            } else {
                // Today and the notice date are formatted the same way and compared as strings. A
                // notice from today shows its time of day in tvTime and an older one shows its
                // date, while tvNoticeTime shows the date in both cases.
                String todayStr = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
                String noticeStr = TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE);
                if (todayStr.equals(noticeStr)) {
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_TIME));
                } else {
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
                }
                tvNoticeTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
            }
            // 如果是余额变动则跳转钱包
            if (model.noticeType != 0) {
                // A non-zero noticeType shows the rl section; onClick uses the same condition to
                // decide whether to open the balance record screen.
                rl.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.GONE);
            }
        }

        public void markLastBottom(boolean isLast) {
            if (isLast) {
                vBottomDivider.setVisibility(View.VISIBLE);
            } else {
                vBottomDivider.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing for noticeType 0; any other type opens BalanceChangeRecordActivity through
         * ActivityManager.
         */
        @OnClick(R.id.order_message_adapter_on_click)
        public void onClick() {
            if (model.noticeType != 0) {
                ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
            }
        }
    }
}
