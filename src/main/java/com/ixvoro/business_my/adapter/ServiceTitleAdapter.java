/*
 * Shows the static title row of the customer-service section under view type 2. Each
 * onCreateViewHolder call inflates the title layout, and binding sets nothing, so this code never
 * displays the String item.
 */
package com.ixvoro.business_my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

/**
 * 客户服务
 */
public class ServiceTitleAdapter extends AbsRVAdapter<String> {

    public ServiceTitleAdapter(String item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_service_title_cell_item, parent, false);
        return new RVBaseViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
    }
}
