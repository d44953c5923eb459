/*
 * Shows the static header of the order section and makes the whole header open the full order
 * page; the String item is never read while binding.
 */
package com.ixvoro.business_my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;

/**
 * 订单标题
 */
public class OrderTitleAdapter extends AbsRVAdapter<String> {

    public OrderTitleAdapter(String item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.order_title_cell_item, parent, false);
        return new RVBaseViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        LinearLayout parent = (LinearLayout) holder.getView(BusinessMyViewIds.order_title_cell_item_ll_parent);
        // A new listener is attached on each bind; it navigates with a null bundle, so no
        // arguments are passed to the order page.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().navigate("/my/order", null);
            }
        });
    }
}
