/*
 * Wires the four views of a copied-SKU list row into a CartAdapter.CopySkuVH holder and later
 * releases them. The constructor looks up each view by resource id in the row's root view. unbind
 * clears the holder's fields and this object's own link to the holder, so neither keeps the views
 * alive.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$CopySkuVH_ViewBinding implements Unbinder {
  private CartAdapter.CopySkuVH target;

  @UiThread
  public CartAdapter$CopySkuVH_ViewBinding(CartAdapter.CopySkuVH target, View source) {
    this.target = target;

    // This uses plain findRequiredView with no type check, so viewShortLine receives the result as
    // a View.
    target.viewShortLine = Utils.findRequiredView(source, ResourceIds.view_cart_shop_copy_list_item_view_short_line, "field 'viewShortLine'");
    target.tvSkuName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_copy_list_item_tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_copy_list_item_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_copy_list_item_tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CopySkuVH target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
  }
}
