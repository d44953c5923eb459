/*
 * Supplies the placeholder cell for the area-switch list. It inflates the empty-item layout and
 * binds nothing, because the cell shows no data. It reports view type 2, which sets it apart from
 * the area cell's 1.
 */
package com.ixvoro.business_my.switch_area.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class EmptyAdapter extends AbsRVAdapter<String> {

    public EmptyAdapter(String data) {
        super(data);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the view takes its layout params from the parent but is added
        // to the list by the list itself rather than here.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.switch_area_empty_item, parent, false);
        return new RVBaseViewHolder(itemView);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

    }
}
