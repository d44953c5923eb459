/*
 * Section header cell. It inflates the title layout under view type 1 and writes its item string
 * into that layout's text view on each bind.
 */
package com.ixvoro.business_my.coupon.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

public class TitleCell extends AbsRVAdapter<String> {
    /**
     * AvailablePresenter turns each string item other than "empty" into one of these.
     */
    public TitleCell(String item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_coupon_title_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // The text is set on every bind, so a reused holder shows this cell's title.
        TextView textView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_title_cell_item_text_type);
        textView.setText(item);
    }
}
