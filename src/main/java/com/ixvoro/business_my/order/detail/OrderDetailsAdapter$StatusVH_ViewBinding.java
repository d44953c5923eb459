/*
 * Binds the order-status row's views into StatusVH: the horizontal progress gallery and its
 * divider, the out-of-warehouse panel with its times, check icon and divider, and the status text
 * with its container. StatusVH's constructor sets a horizontal layout manager on recyclerview
 * immediately after these lookups, so that view must be present. unbind nulls all ten fields once.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$StatusVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.StatusVH holder;

  @UiThread
  public OrderDetailsAdapter$StatusVH_ViewBinding(OrderDetailsAdapter.StatusVH holder, View source) {
    // The lookups come in a different order from the holder's field declarations. Each is
    // independent, so the order only decides which missing id is reported first.
    this.holder = holder;
    holder.recyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_recyclerview_horizontal, "field 'recyclerview'", RecyclerView.class);
    // viewDiv and vDeliverStatus are plain Views found without a type check. StatusVH.bind swaps
    // which of the two is visible depending on whether the out-of-warehouse panel shows.
    holder.viewDiv = Utils.findRequiredView(source, BusinessMyViewIds.activity_my_order_detail_recyclerview_horizontal_div, "field 'viewDiv'");
    holder.tvDeliverTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    holder.llDeliver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_deliver, "field 'llDeliver'", LinearLayout.class);
    holder.ivOutChecked = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_iv_out_checked, "field 'ivOutChecked'", ImageView.class);
    holder.tvOutTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_out_time, "field 'tvOutTime'", TextView.class);
    holder.llDeliverStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_deliver_status, "field 'llDeliverStatus'", LinearLayout.class);
    holder.vDeliverStatus = Utils.findRequiredView(source, BusinessMyViewIds.activity_my_order_detail_view_deliver_status, "field 'vDeliverStatus'");
    holder.tvStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_order_status_tv, "field 'tvStatus'", TextView.class);
    holder.llStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_order_status_lay, "field 'llStatus'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The null check makes unbind single-use: the first call clears this.holder, and a second one
    // throws IllegalStateException.
    OrderDetailsAdapter.StatusVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.recyclerview = null;
    holder.viewDiv = null;
    holder.tvDeliverTime = null;
    holder.llDeliver = null;
    holder.ivOutChecked = null;
    holder.tvOutTime = null;
    holder.llDeliverStatus = null;
    holder.vDeliverStatus = null;
    holder.tvStatus = null;
    holder.llStatus = null;
  }
}
