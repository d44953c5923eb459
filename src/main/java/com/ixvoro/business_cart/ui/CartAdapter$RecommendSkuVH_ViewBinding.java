/*
 * Wires the seven views of a recommended SKU card into a CartAdapter.RecommendSkuVH holder and
 * releases them in unbind. The constructor resolves every view inside source by a
 * view_cart_recommend_sku resource id. unbind first nulls its own target and then the holder's
 * fields, so a second call throws.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$RecommendSkuVH_ViewBinding implements Unbinder {
  private CartAdapter.RecommendSkuVH target;

  @UiThread
  public CartAdapter$RecommendSkuVH_ViewBinding(CartAdapter.RecommendSkuVH target, View source) {
    this.target = target;

    // Each call checks both presence and class, so a layout whose view under this id is not a
    // TextView fails here, when the holder is created.
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_cart, "field 'ivCart'", ImageView.class);
    target.ivCorner = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_corner, "field 'ivCorner'", ImageView.class);
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_out_of_stock, "field 'ivOutOfStock'", ImageView.class);
    // llSku is read from the view_cart_recommend_sku_layout id, so that view must be a
    // LinearLayout in the inflated card.
    target.llSku = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_layout, "field 'llSku'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.RecommendSkuVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.ivCorner = null;
    target.ivOutOfStock = null;
    target.llSku = null;
  }
}
