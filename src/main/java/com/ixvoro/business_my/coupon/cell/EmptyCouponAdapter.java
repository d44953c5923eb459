/*
 * Renders the empty-state cell of the coupon list; its one link opens the coupon center page. The
 * click passes this screen's page name under sourcePage, the same key MyCouponActivity reads for
 * its own source tracking. The adapter reports view type 4, distinct from the coupon cell's 2.
 */
package com.ixvoro.business_my.coupon.cell;

import analytics.event.PageName;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;

public class EmptyCouponAdapter extends AbsRVAdapter<String> {

    public EmptyCouponAdapter(String t) {
        super(t);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.my_coupon_available_empty_cell_item, viewGroup, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
        TextView tvCouponCenter = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_available_empty_cell_item_tv_coupon_center);
        // A new listener is attached on each bind; it uses neither the bound string nor the
        // position.
        tvCouponCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Lets the coupon center know which page opened it.
                bundle.putString("sourcePage", PageName.MY_DISCOUNT.label);
                ActivityStack.getInstance().navigate("/home/coupon/center", bundle);
            }
        });

    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
