/*
 * Binds the one clickable container of the see-more row into SeeDetalVH, whose constructor then
 * sets a click listener on it that forwards to the adapter's listener. unbind nulls that single
 * field, and a second call throws because this.holder is already cleared.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$SeeDetalVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.SeeDetalVH holder;

  @UiThread
  public OrderDetailsAdapter$SeeDetalVH_ViewBinding(OrderDetailsAdapter.SeeDetalVH holder, View source) {
    this.holder = holder;
    holder.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detial_see_more_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailsAdapter.SeeDetalVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mLlParent = null;
  }
}
