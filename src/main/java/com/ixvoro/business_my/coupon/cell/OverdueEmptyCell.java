/*
 * Empty-state cell for overdue coupons. It inflates the overdue-empty layout under view type 5 and
 * binds no data, so the layout's own content is all it shows.
 */
package com.ixvoro.business_my.coupon.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class OverdueEmptyCell extends AbsRVAdapter<String> {
    public OverdueEmptyCell(String item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_coupon_overdue_empty_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

    }
}
