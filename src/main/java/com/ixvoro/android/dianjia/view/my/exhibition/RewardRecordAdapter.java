/*
 * Backs the reward record list. The activity calls setList on a refresh and addList for each later
 * page. Each row is inflated from item_reward_record and filled in by its view holder.
 * onBindViewHolder works out whether a row is first or last, and that decides which separator and
 * spacer views the row shows. setList keeps the caller's list object, so a later addList appends
 * into that same object.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.RewardRecordListSingleModel;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:奖励领取记录
 */
public class RewardRecordAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Null until setList or addList is called; getItemCount reports 0 while it is null.
     */
    private List<RewardRecordListSingleModel> list;

    /**
     * Replaces the whole data set and redraws every row; passing null empties the list.
     */
    public void setList(List<RewardRecordListSingleModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RewardRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_record, parent, false);
        return new RewardRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardRecordViewHolder viewHolder = (RewardRecordViewHolder) holder;
        // The position is valid only when getItemCount is above 0, so list is non-null here.
        RewardRecordListSingleModel singleModel = list.get(position);
        boolean isLast = false;
        boolean isFirst = false;
        if (list != null && !list.isEmpty()) {

            // With three rows, position 0 is first, 2 is last and 1 is neither. A single row is
            // both first and last.
            if (position == list.size() - 1)
                isLast = true;
            else {
                isLast = false;
            }

            if (position == 0)
                isFirst = true;
            else {
                isFirst = false;
            }

        }
        viewHolder.setInfos(singleModel, isLast,isFirst);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class RewardRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.viewLines)
        View viewLines;
        @Bind(R.id.viewHight)
        View viewHight;
        @Bind(R.id.llParent)
        LinearLayout llParent;
        @Bind(R.id.tvPriceDetail)
        TextView tvPriceDetail;
        @Bind(R.id.vDivider)
        View vDivider;

        public RewardRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The last row hides viewLines and shows vDivider, while other rows do the reverse. Only
         * the first row shows viewHight. A null model changes nothing.
         */
        public void setInfos(RewardRecordListSingleModel singleModel, boolean isLast, boolean isFirst) {
            if (singleModel != null) {
                if (isLast) {
                    viewLines.setVisibility(View.GONE);
                    vDivider.setVisibility(View.VISIBLE);
                } else {
                    viewLines.setVisibility(View.VISIBLE);
                    vDivider.setVisibility(View.GONE);
                }

                if (isFirst) {
                    viewHight.setVisibility(View.VISIBLE);
                } else {
                    viewHight.setVisibility(View.GONE);
                }

                tvName.setText(singleModel.activeName);
                tvPrice.setText(singleModel.awardNum + singleModel.awardUnit);
                // couponDetail is wrapped in full-width parentheses.
                tvPriceDetail.setText("（" + singleModel.couponDetail + "）");

                tvTime.setText(TimeUtil.getTime(singleModel.awardTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            }
        }
    }

    /**
     * Creates the list on first use, so a page can be appended before any setList. The argument
     * must be non-null for addAll, and all rows are redrawn, not only the new ones.
     */
    public void addList(List<RewardRecordListSingleModel> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
