/*
 * Feeds a RecyclerView a list of DeliveryWaitTakeAwayModel records, one row each, showing company,
 * a status label, order and waybill codes, phone, courier, entry time and the time stored in
 * takeTime. setData replaces the list and addAllList appends to it, and both finish with
 * notifyDataSetChanged. onCreateViewHolder inflates one row layout regardless of view type.
 * onBindViewHolder passes the record at the bound position to the holder's setInfo, which fills
 * the views ButterKnife bound in the holder's constructor.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TokenAwayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Null until setData or addAllList supplies a list. getItemCount reports 0 for null, so
     * onBindViewHolder never indexes it.
     */
    private List<DeliveryWaitTakeAwayModel> list;

    public TokenAwayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so addAllList later appends into that same object. Null is
     * accepted and shows nothing.
     */
    public void setData(List<DeliveryWaitTakeAwayModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.token_away_adapter_layout_011d, parent, false);
        TokenAwayViewHolder tokenAwayViewHolder = new TokenAwayViewHolder(inflate);
        return tokenAwayViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Called only for positions below getItemCount.
        DeliveryWaitTakeAwayModel awayModel = list.get(position);
        // The cast always holds, because onCreateViewHolder creates only TokenAwayViewHolder
        // instances.
        TokenAwayViewHolder viewHolder = (TokenAwayViewHolder) holder;
        viewHolder.setInfo(awayModel);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Builds a list when none exists yet, then appends. A null argument makes addAll throw.
     */
    public void addAllList(List<DeliveryWaitTakeAwayModel> expressOrderList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(expressOrderList);
        notifyDataSetChanged();
    }


    public class TokenAwayViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.token_away_adapter_tv_company_name)
        TextView mTvCompanyName;
        @Bind(R.id.token_away_adapter_tv_right_type)
        TextView mTvRightType;
        @Bind(R.id.token_away_adapter_tv_order_code)
        TextView mTvOrderCode;
        @Bind(R.id.token_away_adapter_tv_delivery_code)
        TextView mTvDeliveryCode;
        @Bind(R.id.token_away_adapter_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.token_away_adapter_tv_name)
        TextView mTvName;
        @Bind(R.id.token_away_adapter_tv_input_time)
        TextView mTvInputTime;
        @Bind(R.id.tv_qu_jian_time)
        TextView mTvQuJianTime;

        TokenAwayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null record leaves the views as they were.
         */
        public void setInfo(DeliveryWaitTakeAwayModel awayModel) {
            if (awayModel != null) {
                mTvCompanyName.setText(awayModel.expressCompanyName);
                // Status codes 1 to 5 give not picked up, picked up, awaiting return, returned and
                // deleted. Any other value, for example 0, keeps the empty string and blanks the
                // label.
                String statusType = "";
                if (awayModel.status == 1) {
                    statusType = "未取件";
                } else if (awayModel.status == 2) {
                    statusType = "已取件";
                } else if (awayModel.status == 3) {
                    statusType = "待退回";
                } else if (awayModel.status == 4) {
                    statusType = "已退件";
                } else if (awayModel.status == 5) {
                    statusType = "已删";
                }
                mTvRightType.setText(statusType);
                mTvOrderCode.setText(awayModel.num);
                mTvDeliveryCode.setText(awayModel.expressOrderKey);
                mTvPhone.setText(awayModel.phone);
                mTvName.setText(awayModel.courierName);
                String time = TimeUtil.getTime(awayModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT);
                // Despite its variable name, this formats takeTime, not a last-update field, and
                // fills mTvQuJianTime using the same TimeUtil pattern as the entry time.
                String lastUpdateTime = TimeUtil.getTime(awayModel.takeTime, TimeUtil.DEFAULT_DATE_FORMAT);
                mTvInputTime.setText(time);
                mTvQuJianTime.setText(lastUpdateTime);

            }
        }

    }

}
