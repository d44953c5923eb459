/*
 * Recycler cell with view type 1 that shows an integer, the points total, as text in the header
 * layout.
 */
package com.ixvoro.business_my.accumulat_points.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class HeaderCell extends AbsRVAdapter<Integer> {
    public HeaderCell(Integer item) {
        super(item);
    }

    /**
     * Inflated with attachToRoot false because the recycler view attaches the row itself.
     */
    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.accumulat_points_header_cell_item,
                        parent,
                        false);
        return new RVBaseViewHolder(view);
    }

    /**
     * String.valueOf shows 120 as "120", and a null item becomes the text "null" instead of
     * throwing.
     */
    @Override public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView tv_number = (TextView) holder.getView(BusinessMyViewIds.accumulat_points_header_cell_item_tv_number);
        tv_number.setText(String.valueOf(item));
    }

    @Override public int getItemViewType() {
        return 1;
    }
}
