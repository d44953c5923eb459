/*
 * Binds the empty-cart placeholder's go-shopping text and its parent LinearLayout into a
 * CartAdapter.SkuListEmptyVH holder, and clears both on unbind. Lookups use view_show_empty_layout
 * resource ids and throw if either view is missing or has the wrong type. A second unbind call
 * also throws.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$SkuListEmptyVH_ViewBinding implements Unbinder {
  private CartAdapter.SkuListEmptyVH target;

  @UiThread
  public CartAdapter$SkuListEmptyVH_ViewBinding(CartAdapter.SkuListEmptyVH target, View source) {
    this.target = target;

    target.tvGoShopping = Utils.findRequiredViewAsType(source, ResourceIds.view_show_empty_layout_tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, ResourceIds.view_show_empty_layout_ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before the holder's fields are cleared.
    CartAdapter.SkuListEmptyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoShopping = null;
    target.llParent = null;
  }
}
