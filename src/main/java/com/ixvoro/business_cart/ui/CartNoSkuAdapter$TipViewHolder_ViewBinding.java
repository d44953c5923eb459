/*
 * Binds the single text view of a tip row into CartNoSkuAdapter.TipViewHolder and clears it again
 * on unbind, which may be called only once.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartNoSkuAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private CartNoSkuAdapter.TipViewHolder target;

  @UiThread
  public CartNoSkuAdapter$TipViewHolder_ViewBinding(CartNoSkuAdapter.TipViewHolder target,
      View source) {
    this.target = target;

    // The tip layout must contain a TextView under this order-return id, or the lookup throws an
    // exception naming tvTip.
    target.tvTip = Utils.findRequiredViewAsType(source, ResourceIds.activity_my_order_return_first_tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNoSkuAdapter.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
