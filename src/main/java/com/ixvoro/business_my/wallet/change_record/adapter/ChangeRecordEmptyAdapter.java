/*
 * Adapter for a single placeholder row that inflates the empty-record cell layout and binds
 * nothing from its String item. It reports view type 1, which differs from the 2 that
 * ChangeRecordInfoAdapter reports.
 */
package com.ixvoro.business_my.wallet.change_record.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class ChangeRecordEmptyAdapter extends AbsRVAdapter<String> {
    public ChangeRecordEmptyAdapter(String item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(LayoutIds.change_record_empty_cell_item, parent, false));
    }

    /**
     * Nothing is bound, so the row shows the layout as it was inflated.
     */
    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
