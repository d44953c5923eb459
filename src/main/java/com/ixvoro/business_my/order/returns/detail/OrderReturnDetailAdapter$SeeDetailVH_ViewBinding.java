/*
 * Binds the single clickable parent layout of the see-more row in
 * OrderReturnDetailAdapter.SeeDetailVH, and unbind clears it once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$SeeDetailVH_ViewBinding implements Unbinder {
  private OrderReturnDetailAdapter.SeeDetailVH target;

  @UiThread
  public OrderReturnDetailAdapter$SeeDetailVH_ViewBinding(OrderReturnDetailAdapter.SeeDetailVH target,
      View source) {
    this.target = target;

    // Throws IllegalStateException with the field name if the id is missing or the view is not a
    // LinearLayout.
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detial_see_more_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.SeeDetailVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
  }
}
