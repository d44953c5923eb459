/*
 * Feeds a RecyclerView with one row per ExBusinessDetailOrderModel, showing bill code, storage
 * time, last update, status and pick type. setList stores the caller's list reference and redraws,
 * so the activity can append to that list and call setList again to show more pages.
 * onCreateViewHolder inflates a row, whose views OrderItemViewHolder binds, and onBindViewHolder
 * fills them from the item at that position. With no list set, the adapter shows zero rows.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.ExBusinessDetailOrderModel;
import com.ixvoro.android.dianjia.util.StringUtil;

import java.util.List;

public class ExBusinessDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Package-visible and shared with the caller; it is never copied here.
     */
    List<ExBusinessDetailOrderModel> mList;

    public ExBusinessDetailAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<ExBusinessDetailOrderModel> datas) {
        mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that adding the row to the parent is left to the RecyclerView.
        return new OrderItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ex_business_detail_adapter_layout_0199, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderItemViewHolder) holder).setInfo(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * 业务详情Item
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        //单号
        @Bind(R.id.tv_code)
        TextView tvCode;
        //入库时间
        @Bind(R.id.tv_in_time)
        TextView tvInTime;
        //入库类型--取件类型
        @Bind(R.id.tv_type)
        TextView tvType;
        //状态
        @Bind(R.id.tv_status)
        TextView tvStatus;
        //更新时间--最后更新时间
        @Bind(R.id.tv_update_time)
        TextView tvUpdateTime;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //更新Item控件的数据
        public void setInfo(ExBusinessDetailOrderModel info) {
            //更新控件信息
            tvCode.setText(info.billCode);
            tvInTime.setText(info.storageTime);
            tvUpdateTime.setText(info.lastUpdateTime);
            tvStatus.setText(info.goodsStatusName);

            // When StringUtil.isEmpty holds for the pick type, a dash placeholder is shown
            // instead; the other fields are shown as given.
            if (StringUtil.isEmpty(info.pickTypeName))
            {
                tvType.setText("- -");
            }else {
                tvType.setText(info.pickTypeName);
            }
        }
    }
}
