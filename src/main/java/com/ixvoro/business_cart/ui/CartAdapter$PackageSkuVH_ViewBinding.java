/*
 * Looks up nine views of a package item row, stores them in a CartAdapter.PackageSkuVH holder, and
 * undoes that in unbind. Binding happens once per holder, in the constructor, on the UI thread.
 * unbind nulls the binder's target before touching the holder's fields, so it can be called only
 * once.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$PackageSkuVH_ViewBinding implements Unbinder {
  private CartAdapter.PackageSkuVH target;

  @UiThread
  public CartAdapter$PackageSkuVH_ViewBinding(CartAdapter.PackageSkuVH target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view has the wrong class. A layout change therefore shows up when the holder is
    // created, not on first use.
    target.ivHead = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_iv_head, "field 'ivHead'", ImageView.class);
    // These two ids come from the view_cart_shop_list_item group, while the rest use
    // view_cart_package_item_info. The inflated row must contain views under both sets of ids.
    target.ivPicOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_list_item_iv_pic_out_of_stock, "field 'ivPicOutOfStock'", ImageView.class);
    target.ivPicPutAway = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_list_item_iv_pic_put_away, "field 'ivPicPutAway'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_tv_name, "field 'tvName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_tv_count, "field 'tvCount'", TextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_ll_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_package_item_info_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.PackageSkuVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivPicOutOfStock = null;
    target.ivPicPutAway = null;
    target.tvName = null;
    target.tvSpecification = null;
    target.tvUnit = null;
    target.tvCount = null;
    target.clParent = null;
    target.tvSelfTag = null;
  }
}
