/*
 * RecyclerView adapter over its own list of parcel orders: setList replaces the rows and addList
 * appends a further page. Both accept null and both redraw the whole list. Each bind fills the
 * four text fields and sets a click listener that opens the detail screen with the parcel's
 * billCode in the bundle.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.WatOrderModel;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the parcels kept at the shop: waybill number, receiver and phone, status and the time it
 * came in; a tap opens the parcel's detail.
 */
public class ExOrderAdapter extends RecyclerView.Adapter<ExOrderAdapter.OrderViewHolder> {

    private final Context mContext;
    /**
     * Filled only through setList and addList; a null argument leaves it empty or unchanged.
     */
    private final List<WatOrderModel> list = new ArrayList<>();

    public ExOrderAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<WatOrderModel> orders) {
        // Cleared even when orders is null, so a null result empties the list.
        list.clear();
        if (orders != null) {
            list.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public void addList(List<WatOrderModel> orders) {
        if (orders != null) {
            list.addAll(orders);
        }
        // Notifies the whole list even when nothing was appended.
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ex_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final WatOrderModel model = list.get(position);
        holder.billCode.setText(model.billCode);
        // Name and phone share one view, joined by a single space.
        holder.receiver.setText(model.receiverName + " " + model.receiverPhone);
        holder.status.setText(model.goodsStatusName);
        holder.time.setText(model.storageTime);
        // Set again on each bind. The final model captures the order at this position, so a
        // recycled row opens the parcel it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the waybill number, under "billCode".
                bundle.putString("billCode", model.billCode);
                ActivityManager.getInstance().junmpTo(ExExpressDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView billCode;
        TextView receiver;
        TextView status;
        TextView time;

        /**
         * Looks up the four views once per holder; binds then only set text.
         */
        OrderViewHolder(View itemView) {
            super(itemView);
            billCode = (TextView) itemView.findViewById(R.id.item_ex_order_tv_bill_code);
            receiver = (TextView) itemView.findViewById(R.id.item_ex_order_tv_receiver);
            status = (TextView) itemView.findViewById(R.id.item_ex_order_tv_status);
            time = (TextView) itemView.findViewById(R.id.item_ex_order_tv_time);
        }
    }
}
