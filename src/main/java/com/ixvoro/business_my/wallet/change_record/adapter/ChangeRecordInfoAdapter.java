/*
 * Adapter for one balance-change record row. It inflates the record cell, fills the title, serial
 * number, time, state, amount and order code from its ChangeRecordInfoResp item, and colors state
 * and amount by status code. The adapter itself is the click listener for the row container and
 * the order-code text, and both open the order-detail route with the item's order code. It reports
 * view type 2, which differs from ChangeRecordEmptyAdapter's 1.
 */
package com.ixvoro.business_my.wallet.change_record.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ChangeRecordInfoResp;

public class ChangeRecordInfoAdapter extends AbsRVAdapter<ChangeRecordInfoResp> implements View.OnClickListener{
    public ChangeRecordInfoAdapter(ChangeRecordInfoResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(LayoutIds.change_record_cell_item, parent, false));
    }

    @Override
    public void onClick(View view) {
        // The row container and the order-code text lead to the same page, and the item is read
        // when the click happens.
        if (view.getId() == BusinessMyViewIds.change_record_cell_item_ll_parent||
                view.getId() == BusinessMyViewIds.change_record_cell_item_tv_check_trader){
            // An empty or null order code makes the click do nothing.
            if (TextUtils.isEmpty(item.orderCode)) return;
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", item.orderCode);
            ActivityStack.getInstance().navigate("/my/order/detail", bundle);
        }
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

        TextView title = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_title);
        TextView serialNum = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_serial_num);
        TextView check_trader = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_check_trader);
        LinearLayout serialNum_ll = (LinearLayout) holder.getView(BusinessMyViewIds.change_record_cell_item_ll_serial_num);
        TextView tradeTime = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_trade_time);
        TextView tradeState = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_trade_state);
        TextView tradeAmount = (TextView) holder.getView(BusinessMyViewIds.change_record_cell_item_tv_trade_amount);
        View line=holder.getView(BusinessMyViewIds.view_my_vantage_short_line);
        LinearLayout ll_parent=(LinearLayout) holder.getView(BusinessMyViewIds.change_record_cell_item_ll_parent);

        // Views are looked up before this check, so with a null item the row keeps whatever text
        // and colors its views already held.
        if(item == null){
            return;
        }

        ll_parent.setOnClickListener(this);
        check_trader.setOnClickListener(this);
        check_trader.setText(item.orderCode);
        title.setText(item.typeDetailName);
        serialNum.setText(item.sequenceId);
        tradeTime.setText(DateUtils.format(item.createTime, DateUtils.DATE_TIME_MINUTE));
        tradeState.setText(item.statusName);
        tradeAmount.setText(item.changeAccountAmount);
        // Both colors are set before the status checks so every status, including those in neither
        // list below, gets an explicit color.
        tradeState.setTextColor(Color.parseColor("#333333"));
        tradeAmount.setTextColor(Color.parseColor("#333333"));

        // Statuses 2, 5, 8 and 10 change only the amount color, while 3, 6 and 11 give state and
        // amount one shared color. For example, status 6 takes the second branch, and status 4
        // keeps the colors set just above.
        if (item.status==2||item.status==5||item.status==8
                ||item.status==10){
            tradeState.setTextColor(Color.parseColor("#333333"));
            tradeAmount.setTextColor(Color.parseColor("#999999"));
        }else if (item.status==3||item.status==6||item.status==11){
            tradeState.setTextColor(Color.parseColor("#e94746"));
            tradeAmount.setTextColor(Color.parseColor("#e94746"));
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
