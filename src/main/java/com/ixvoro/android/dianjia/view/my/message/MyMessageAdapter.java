/*
 * Supplies the rows of the message-category list, where each item's type from 0 to 3 picks an icon
 * and, on tap, the screen to open. setMessage replaces the held items and triggers a redraw.
 * getView inflates a row or reuses one, keeps its ViewHolder in the row's tag and hands the item
 * at that position to the holder. The holder fills the icon, unread badge, title, date and preview
 * text, and keeps the item so that enterItem can route the click.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.NewNoticeItemModel;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount works before any data arrives; setMessage copies into it
     * rather than keeping the caller's list.
     */
    private List<NewNoticeItemModel> mList;
    private Context mContext;
    private static String TAG = "MYMESSAGEADAPTER";

    public MyMessageAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Null input is ignored and leaves the current rows; any non-null list, even an empty one,
     * replaces every row and triggers a redraw.
     */
    public void setMessage(List<NewNoticeItemModel> list) {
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
        // Ids follow the position, so a given id points to a different item after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder stored in the tag; a reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_message_60px, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(mList.get(position));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_new_count)
        TextView tvNewCount;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_last_msg)
        TextView tvLastMsg;
        @Bind(R.id.tv_msg_time)
        TextView tvMsgTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private NewNoticeItemModel mModel;

        public void setData(NewNoticeItemModel model) {
            mModel = model;
            // Only types 0 to 3 update the row; larger values leave every view as it was.
            if (model.type <= 3) {
                // 更新图标
                loadIcon();

                // 更新计数器
                if (model.hasNew == 0) {
                    tvNewCount.setVisibility(View.GONE);
                } else {
                    // Any non-zero hasNew shows the badge with newNoticeCount; for example, hasNew
                    // 1 with a count of 5 shows "5".
                    tvNewCount.setVisibility(View.VISIBLE);
                    tvNewCount.setText(String.valueOf(model.newNoticeCount));
                }

                tvTitle.setText(StringUtil.isEmpty(model.title) ? "" : model.title);

                // The first notice time is formatted as a date. A result of "1970-01-01" hides
                // both the date and the preview, and any other date shows both, with a null or
                // empty preview shown as blank.
                String time = TimeUtil.getTime(model.firstNoticeTime, TimeUtil.DATE_FORMAT_DATE);
                if (time.equals("1970-01-01")) {
                    tvMsgTime.setVisibility(View.GONE);
                    tvLastMsg.setVisibility(View.GONE);
                } else {
                    tvMsgTime.setText(time);
                    tvLastMsg.setText(StringUtil.isEmpty(model.firstNoticeContent) ? "" : model.firstNoticeContent);
                    tvMsgTime.setVisibility(View.VISIBLE);
                    tvLastMsg.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Sets the icon as the view's background according to mModel.type, so setData must store
         * the model first; other types leave the background unchanged.
         */
        private void loadIcon() {
            switch (mModel.type) {
                case 0:
                    ivIcon.setBackgroundResource(R.drawable.manage_notice_icon);
                    break;
                case 1:
                    ivIcon.setBackgroundResource(R.drawable.tab_zhanghu_icon);
                    break;
                case 2:
                    ivIcon.setBackgroundResource(R.drawable.manage_life_icon);
                    break;
                case 3:
                    ivIcon.setBackgroundResource(R.drawable.manage_order_icon);
                    break;
                default:
                    break;
            }
        }

        /**
         * Opens the notice screen for this row's type through ActivityManager, using the model
         * last passed to setData; types outside 0 to 3 do nothing.
         */
        @OnClick(R.id.rl_item)
        public void enterItem() {
            switch (mModel.type) {
                case 0:
                    ActivityManager.getInstance().junmpTo(DianjiaNoticeActivity.class, false, null);
                    break;
                case 1:
                    ActivityManager.getInstance().junmpTo(BenefitMessageActivity.class, false, null);
                    break;
                case 2:
                    ActivityManager.getInstance().junmpTo(LifeMessageActivity.class, false, null);
                    break;
                case 3:
                    ActivityManager.getInstance().junmpTo(OrderMessageActivity.class, false, null);
                    break;
                default:
                    break;
            }
        }
    }
}
