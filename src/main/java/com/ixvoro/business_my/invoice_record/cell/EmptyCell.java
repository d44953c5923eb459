/*
 * Placeholder row for an empty invoice list; it inflates a fixed layout and binds nothing, so its
 * string item is never shown.
 */
package com.ixvoro.business_my.invoice_record.cell;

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

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.invoice_empty_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

    }

    /**
     * View type 1 keeps placeholder views apart from InvoiceCell's type 2.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
