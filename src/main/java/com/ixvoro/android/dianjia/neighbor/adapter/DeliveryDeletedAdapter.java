/*
 * Feeds a RecyclerView a list of DeliveryWaitTakeAwayModel records, one row each, showing company,
 * a status label, order and waybill codes, phone, courier, entry time and last-update time.
 * setData replaces the list and addAllList appends to it, and both then call notifyDataSetChanged
 * for a full redraw. onCreateViewHolder inflates the same row layout for every view type.
 * onBindViewHolder hands the record at that position to the holder's setInfo, which writes it into
 * views that ButterKnife bound in the holder's constructor.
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

public class DeliveryDeletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Starts empty, but setData may replace it with null; getItemCount and addAllList both allow
     * for that.
     */
    private List<DeliveryWaitTakeAwayModel> list = new ArrayList<>();

    public DeliveryDeletedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object rather than a copy, so a later addAllList appends into that
     * same list, and null here simply yields zero rows.
     */
    public void setData(List<DeliveryWaitTakeAwayModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.delivery_deleted_adapter_layout_011a, parent, false);
        DeleteViewHolder deleteViewHolder = new DeleteViewHolder(view);
        return deleteViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Called only for positions below getItemCount, so a null list, which counts as 0, is
        // never indexed here.
        DeliveryWaitTakeAwayModel awayModel = list.get(position);
        DeleteViewHolder deleteViewHolder = (DeleteViewHolder) holder;
        deleteViewHolder.setInfo(awayModel);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Creates a fresh list when setData left it null. A null argument makes addAll throw.
     */
    public void addAllList(List<DeliveryWaitTakeAwayModel> expressOrderList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(expressOrderList);
        notifyDataSetChanged();
    }


    /**
     * Holds the row's views, bound by ButterKnife in the constructor through the matching
     * ViewBinder class.
     */
    public class DeleteViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_company_name)
        TextView mTvCompanyName;
        @Bind(R.id.tv_right_type)
        TextView mTvRightType;
        @Bind(R.id.tv_order_code)
        TextView mTvOrderCode;
        @Bind(R.id.tv_delivery_code)
        TextView mTvDeliveryCode;
        @Bind(R.id.delivery_deleted_adapter_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_input_time)
        TextView mTvInputTime;
        @Bind(R.id.tv_delete_time)
        TextView mTvDeleteTime;

        DeleteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null record leaves the views untouched.
         */
        public void setInfo(DeliveryWaitTakeAwayModel awayModel) {
            if (awayModel != null) {
                mTvCompanyName.setText(awayModel.expressCompanyName);
                // Status codes 1 to 5 map to the labels not picked up, picked up, awaiting return,
                // returned and deleted. Any other code, for example 0 or 6, stays the empty string
                // and blanks the label.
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
                // Both times go through the same TimeUtil pattern. createTime fills the input-time
                // view and lastUpdateTime fills mTvDeleteTime.
                String time = TimeUtil.getTime(awayModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT);
                String lastUpdateTime = TimeUtil.getTime(awayModel.lastUpdateTime, TimeUtil.DEFAULT_DATE_FORMAT);
                mTvInputTime.setText(time);
                mTvDeleteTime.setText(lastUpdateTime);
            }
        }

    }
}
