/*
 * Recycler cell with view type 3 that inflates the empty-state layout; its string item is never
 * read, so binding does nothing.
 */
package com.ixvoro.business_my.accumulat_points.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class EmptyCell extends AbsRVAdapter<String> {
    public EmptyCell(String item) {
        super(item);
    }

    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(LayoutIds.accumulat_points_empty_cell_item,
                                           parent,
                                           false);
        return new RVBaseViewHolder(view);
    }

    @Override public void onBindViewHolder(RVBaseViewHolder holder, int position) {
    }

    /**
     * Types 1, 2 and 3 belong to the header, record and empty cells, so each value must stay
     * distinct.
     */
    @Override public int getItemViewType() {
        return 3;
    }
}
