/*
 * Adapter over a list fixed at construction, where a null list becomes an empty one. getView
 * inflates a row only when none is recycled and sets month, count and sum from the model at that
 * position.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderFinishStatisticModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the finished-order statistics: month, number of finished orders and their amount.
 */
public class MyOrderCompleteStatisticsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<OrderFinishStatisticModel> list;

    public MyOrderCompleteStatisticsAdapter(Context context, List<OrderFinishStatisticModel> list) {
        inflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied, so its later changes appear once the adapter is
        // notified.
        this.list = list == null ? new ArrayList<OrderFinishStatisticModel>() : list;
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
        // Row ids are just positions, so an id moves to another row if rows are inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no ViewHolder, the three text views are looked up by id again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_order_complete_statistics, parent, false);
        }
        OrderFinishStatisticModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_statistics_month)).setText(model.month);
        ((TextView) convertView.findViewById(R.id.tv_statistics_count)).setText(model.dealCount);
        ((TextView) convertView.findViewById(R.id.tv_statistics_sum)).setText(model.dealSum);
        return convertView;
    }
}
