/*
 * Adapter for coupon records kept in its own list: setList replaces the rows for a first load or a
 * refresh, addList appends a further page, and both redraw. getView reuses row views through a
 * ViewHolder stored as the view's tag, so the four view lookups run only when a row is first
 * inflated.
 */
package com.ixvoro.android.dianjia.view.first;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the coupon records: coupon name, amount, rule and the time it was taken.
 */
public class CouponRecordsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The given records are added into this list, so adding to or clearing the caller's list later
     * does not change the rows.
     */
    private final List<CouponRecordModel> list = new ArrayList<>();

    public CouponRecordsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<CouponRecordModel> records) {
        // Cleared first so that a refresh replaces the rows rather than duplicating them.
        list.clear();
        list.addAll(records);
        notifyDataSetChanged();
    }

    public void addList(List<CouponRecordModel> records) {
        // Appends after the rows already shown, so pages stay in the order they were loaded.
        list.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, because the rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon_records, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_coupon_record_name);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_coupon_record_amount);
            holder.tvRule = (TextView) convertView.findViewById(R.id.tv_coupon_record_rule);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_coupon_record_time);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set on it when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        CouponRecordModel model = list.get(position);
        holder.tvName.setText(model.couponName);
        holder.tvAmount.setText(model.amount);
        holder.tvRule.setText(model.useRules);
        holder.tvTime.setText(model.createTime);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvAmount;
        TextView tvRule;
        TextView tvTime;
    }
}
