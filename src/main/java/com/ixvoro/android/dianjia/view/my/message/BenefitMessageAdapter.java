/*
 * Backs the notice ListView with a list of MemberNoticeItemModel rows. setMessage replaces the
 * list and addMessage appends a page, and each then calls notifyDataSetChanged. getView reuses row
 * views through a ViewHolder kept in the view tag, fills the row with setData and shows the bottom
 * divider on the final row only. Tapping a row opens MyBenefitInfoActivity.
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
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class BenefitMessageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty and is not null after construction. Incoming items are copied into this list.
     */
    private List<MemberNoticeItemModel> mList;

    public BenefitMessageAdapter(Context context){
        mContext=context;
        mList=new ArrayList<>();
    }

    public void setMessage(List<MemberNoticeItemModel> list){
        // A null list is ignored, which leaves the current rows and skips the notify.
        if(list!=null){
            if(mList==null){
                mList=list;
            }else {
                // Clearing and refilling keeps the same list object instead of storing the
                // caller's list.
                mList.clear();
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    public void addMessage(List<MemberNoticeItemModel> list){
        if(list!=null){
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
        // Ids are positions, so they do not stay stable across setMessage or addMessage.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A new row is inflated only when no recycled view is given, and recycled rows carry their
        // holder in the tag.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.benefit_message_adapter_item,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        viewHolder.setData(mList.get(position));
        // The divider is set on each call because a recycled row may once have been the last one.
        // For example, with 3 rows only position 2 shows it.
        if(position==mList.size()-1){
            viewHolder.markLastBottom(true);
        }else {
            viewHolder.markLastBottom(false);
        }

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tv_time) TextView tvTime;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.tv_notice_time) TextView tvNoticeTime;
        @Bind(R.id.tv_content) TextView tvContent;
        @Bind(R.id.v_bottom_divider)View vBottomDivider;

        private MemberNoticeItemModel model;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

        public void setData(MemberNoticeItemModel model){
            this.model=model;

            tvTitle.setText(model.title);
            tvContent.setText(model.content);
            // A missing date blanks both time fields, which a recycled row would otherwise keep
            // from its previous item.
            if(model.noticeDate==null){
                tvTime.setText("");
                tvNoticeTime.setText("");
            }else {
                // Dates are compared as DATE_FORMAT_DATE strings. A notice from today shows its
                // time of day in tvTime, an older one shows its date, and tvNoticeTime shows the
                // date in both cases.
                String today=TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
                if(today.equals(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE))){
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_TIME));
                }else {
                    tvTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
                }

                tvNoticeTime.setText(TimeUtil.getTime(model.noticeDate, TimeUtil.DATE_FORMAT_DATE));
            }
        }

        public void markLastBottom(boolean yes){
            if(yes){
                vBottomDivider.setVisibility(View.VISIBLE);
            }else {
                vBottomDivider.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.view)
        public void onClick(){
            // Every row opens the same screen with no bundle.
            ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class,false,null);
        }
    }
}
