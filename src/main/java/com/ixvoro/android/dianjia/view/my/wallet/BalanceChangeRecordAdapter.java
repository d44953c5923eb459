/*
 * Adapts a list of FlowInfoModel records into RecyclerView rows. The activity passes in a list
 * through setList on first or filtered loads and through addList on next-page loads, then calls
 * notifyDataSetChanged itself, because neither method notifies. Each row's ViewHolder fills its
 * text views from one record, colours the amount and state by the record's status code, and opens
 * the order detail screen when the record has an order code.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.FlowInfoModel;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;

import java.util.List;

/**
 * 余额变化记录适配器
 */
public class BalanceChangeRecordAdapter extends RecyclerView.Adapter<BalanceChangeRecordAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference: setList stores the caller's list and addList appends into that same list.
     */
    private List<FlowInfoModel> mModels;

    public BalanceChangeRecordAdapter(Context context, List<FlowInfoModel> models) {
        mModels = models;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<FlowInfoModel> models) {
        mModels = models;
    }

    public void addList(List<FlowInfoModel> list) {
        mModels.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_balance_change_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setDataInfo(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, which is what the activity passes at construction, gives zero rows.
        return mModels != null ? mModels.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // 变更类型
        @Bind(R.id.tv_record_title)
        TextView tvRecordTitle;
        // 流水单号
        @Bind(R.id.tv_record_serial_num)
        TextView tvRecordSerialNum;
        // 交易时间
        @Bind(R.id.tv_trade_time)
        TextView tvTradeTime;
        //　交易状态
        @Bind(R.id.tv_trade_state)
        TextView tvTradeState;
        //　账户变动额
        @Bind(R.id.tv_trade_amount)
        TextView tvTradeAmount;
        // 查看交易
        @Bind(R.id.tv_check_trader)
        TextView tvCheckTrader;

        /**
         * Set on every bind, so a click uses the record this row is showing at that moment.
         */
        private String orderCode;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both the whole row and the order label lead to onClick; tvCheckTrader can be used
            // here because ButterKnife.bind has already filled it.
            view.setOnClickListener(this);
            tvCheckTrader.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_check_trader:
                // The row matches only if its root view has the id itemView; a click from a view
                // with any other id does nothing.
                case R.id.itemView:
                    if (!StringUtil.isEmpty(orderCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", orderCode);
                        // The order code is passed in the Bundle under the key orderCode; an empty
                        // or missing code opens nothing.
                        ActivityManager.getInstance().junmpTo(MyOrderDetailActivity.class, true, bundle);
                    }
                    break;
                default:
                    break;
            }
        }


        public void setDataInfo(FlowInfoModel model) {
            // A null record leaves the row's earlier text, colours and orderCode as they were.
            if (model != null) {
                tvRecordTitle.setText(model.typeDetailName);                                           //类型
                tvRecordSerialNum.setText(model.sequenceId);                                        //流水号
                tvTradeTime.setText(""+TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_FORMAT));                  //交易时间
                tvTradeState.setText(model.statusName);                                                //交易状态
                // Both colours are reset to dark grey first, because a recycled holder may still
                // carry the red or grey from an earlier record.
                tvTradeState.setTextColor(Color.rgb(51,51,51));                                         //设置交易状态颜色
                tvTradeAmount.setTextColor(Color.rgb(51,51,51));                                        //默认账务变化金额颜色
                orderCode = model.orderCode;                                                            //查看交易(orderCode)
                if (StringUtil.isEmpty(model.orderCode)) {
                    tvCheckTrader.setText("");
                } else {
                    tvCheckTrader.setText(model.orderCode);
                }
                //设置账务变化金额的显示颜色
                if (model.status == 2 || model.status == 5 || model.status == 8 || model.status == 10) {
                    // Status 2, 5, 8 or 10 turns only the amount grey.
                    tvTradeAmount.setTextColor(Color.rgb(153, 153, 153));
                }
                //设置交易结果显示颜色
                if (model.status == 3 || model.status == 6 || model.status == 11) {
                    // Status 3, 6 or 11 turns both the state and the amount red; these codes do
                    // not overlap with the grey ones, so no record gets both.
                    tvTradeState.setTextColor(Color.rgb(233, 71, 70));
                    tvTradeAmount.setTextColor(Color.rgb(233, 71, 70));
                }

                tvTradeAmount.setText(model.changeAccountAmount);
            }
        }
    }
}
