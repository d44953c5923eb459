/*
 * Connects the receiver, phone and address text views of the address row to the matching fields of
 * OrderDetailsAdapter.AddressVH, and can later detach them. ButterKnife.bind, called in the
 * holder's constructor, finds this class by name and runs its constructor with the row's root
 * view. unbind clears the fields and can succeed only once.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$AddressVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.AddressVH holder;

  @UiThread
  public OrderDetailsAdapter$AddressVH_ViewBinding(OrderDetailsAdapter.AddressVH holder, View source) {
    this.holder = holder;
    holder.tvReceiver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvReceiver, "field 'tvReceiver'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvPhone, "field 'tvPhone'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvAddress, "field 'tvAddress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The holder is read and null-checked before anything is cleared. The first unbind nulls
    // this.holder, so any second call throws IllegalStateException.
    OrderDetailsAdapter.AddressVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tvReceiver = null;
    holder.tvPhone = null;
    holder.tvAddress = null;
  }
}
