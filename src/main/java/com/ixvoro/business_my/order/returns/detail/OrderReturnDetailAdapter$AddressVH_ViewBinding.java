/*
 * Connects the three address text views of OrderReturnDetailAdapter.AddressVH to its row layout
 * and releases them again. ButterKnife.bind in the holder's constructor reaches this class, the
 * constructor fills the fields, and unbind clears them once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$AddressVH_ViewBinding implements Unbinder {
  private OrderReturnDetailAdapter.AddressVH target;

  @UiThread
  public OrderReturnDetailAdapter$AddressVH_ViewBinding(OrderReturnDetailAdapter.AddressVH target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view found is not a TextView.
    target.tvReceiver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.AddressVH target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
