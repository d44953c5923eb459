/*
 * Binds the single expand text of a package row into CartAdapter.PackageExpandVH and clears it
 * again on unbind. unbind may run only once: a second call finds target already null and throws.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$PackageExpandVH_ViewBinding implements Unbinder {
  private CartAdapter.PackageExpandVH target;

  @UiThread
  public CartAdapter$PackageExpandVH_ViewBinding(CartAdapter.PackageExpandVH target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a TextView.
    target.tvExpand = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_tv_expand, "field 'tvExpand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.PackageExpandVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
  }
}
