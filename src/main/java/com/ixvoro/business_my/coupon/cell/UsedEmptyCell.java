/*
 * Empty-state cell for used coupons. It inflates the used-empty layout under view type 5, and its
 * bind step leaves the views untouched.
 */
package com.ixvoro.business_my.coupon.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class UsedEmptyCell extends AbsRVAdapter<String> {
    public UsedEmptyCell(String item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        // This is the same view type number that OverdueEmptyCell returns.
        return 5;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_coupon_used_empty_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
    }
}
