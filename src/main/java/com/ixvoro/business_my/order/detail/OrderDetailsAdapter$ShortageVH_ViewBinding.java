/*
 * Binds the shortage row's single text view into ShortageVH, which writes the order's feedback
 * points into it with a leading plus sign. unbind nulls the field once; calling it again throws
 * IllegalStateException.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$ShortageVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ShortageVH holder;

  @UiThread
  public OrderDetailsAdapter$ShortageVH_ViewBinding(OrderDetailsAdapter.ShortageVH holder, View source) {
    this.holder = holder;
    holder.mTvIntegral = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_shortage_item_tv_integral, "field 'mTvIntegral'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailsAdapter.ShortageVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mTvIntegral = null;
  }
}
