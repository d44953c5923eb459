/*
 * Feeds reward claim records into a RecyclerView, with one row per record and a single row type.
 * The activity either replaces the list after a first load or refresh, or appends a further page.
 * Both paths notify the whole data set. Each row's decorations depend on its position in the
 * current list: a spacer above the first row, and a divider in place of the separator line under
 * the last.
 */
package com.ixvoro.business_my.exhibition.record;

import app.util.AppUtils;
import app.util.DateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.ExhibitionRecordResp;

import java.util.ArrayList;
import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 参展奖励领取记录适配器
 *
 */

public class ExhibitionRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until the first replace or append; getItemCount reports that as zero rows.
     */
    private List<ExhibitionRecordResp> records;

    public ExhibitionRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list becomes a new empty list, so later appends have a list to add to. A
     * non-empty list is kept as the adapter's list, and later appends add into it.
     */
    public void replaceRecords(List<ExhibitionRecordResp> records) {
        if (AppUtils.isListEmpty(records)) {
            this.records = new ArrayList<>();
        } else {
            this.records = records;
        }
        notifyDataSetChanged();
    }

    /**
     * Expects a non-null list. The activity only calls this with non-empty pages.
     */
    public void appendRecords(List<ExhibitionRecordResp> appendRecord) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(appendRecord);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).bind(records.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context)
                .inflate(LayoutIds.view_reward_record_item, parent, false));
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.reward_record_item_hight)
        View vHight;
        @BindView(BusinessMyViewIds.reward_record_item_tv_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.reward_record_item_tv_price)
        TextView tvPrice;
        @BindView(BusinessMyViewIds.reward_record_item_tv_detail)
        TextView tvDetail;
        @BindView(BusinessMyViewIds.reward_record_item_tv_time)
        TextView tvTime;
        @BindView(BusinessMyViewIds.reward_record_item_ll_parent)
        LinearLayout llParent;
        @BindView(BusinessMyViewIds.reward_record_item_view_lines)
        View vLines;
        @BindView(BusinessMyViewIds.reward_record_item_v_divider)
        View vDivider;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Position decides the decorations. With three records, row 0 shows the top spacer, rows 0
         * and 1 show the separator line, and row 2 shows the divider instead, because it equals
         * records.size() - 1.
         */
        public void bind(ExhibitionRecordResp item, int position) {
            if (item == null) {
                return;
            }
            if (0 == position) {
                vHight.setVisibility(View.VISIBLE);
            } else {
                vHight.setVisibility(View.GONE);
            }
            if (position == records.size() - 1) {
                vLines.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vLines.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.GONE);
            }
            tvName.setText(item.activeName);
            // Amount and unit are joined with no space, and the detail is wrapped in full-width
            // parentheses.
            tvPrice.setText(item.awardNum + item.awardUnit);
            tvDetail.setText("（" + item.couponDetail + "）");
            // awardTime is formatted with the DOT_DATE pattern from DateUtils.
            tvTime.setText(DateUtils.format(item.awardTime, DateUtils.DOT_DATE));
        }
    }
}
