/*
 * ListView adapter for finished-order statistic rows, each showing a model's month, deal sum and
 * deal count. getView inflates a row only when no recycled view is offered, and otherwise rebinds
 * the ViewHolder kept in the view's tag.
 */
package com.ixvoro.business_my.order.statistics;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.OrderFinishStatisticModel;

import java.util.ArrayList;
import java.util.List;

public class OrderCompleteStatisticsAdapter extends BaseAdapter {
    private Context context;
    private List<OrderFinishStatisticModel> models;

    public OrderCompleteStatisticsAdapter(Context context, List<OrderFinishStatisticModel> models) {
        this.context = context;
        // An empty input is replaced by a new empty list, so getCount returns 0 and the ListView
        // asks getView for no rows.
        if (AppUtils.isListEmpty(models)) {
            this.models = new ArrayList<>();
        } else {
            this.models = models;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not stay with its model if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        OrderFinishStatisticModel model = models.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, LayoutIds.view_my_order_complete_statistics_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view must carry the ViewHolder tag that this adapter set, or the cast
            // fails.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(model);
        return convertView;
    }

    public static class ViewHolder {

        @BindView(BusinessMyViewIds.view_my_order_complete_statistics_list_item_date)
        TextView tvDate;

        @BindView(BusinessMyViewIds.view_my_order_complete_statistics_list_item_price)
        TextView tvPrice;

        @BindView(BusinessMyViewIds.view_my_order_complete_statistics_list_item_num)
        TextView tvNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Rebinds all three fields on every call, so a recycled row never keeps a previous model's
         * text.
         */
        public void bind(OrderFinishStatisticModel model) {
            tvDate.setText(model.month);
            tvPrice.setText(model.dealSum);
            tvNumber.setText(model.dealCount);
        }
    }
}
