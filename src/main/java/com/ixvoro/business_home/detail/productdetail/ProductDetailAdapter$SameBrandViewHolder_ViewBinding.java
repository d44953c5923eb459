/*
 * Binds the nine views of a recommended-SKU card to a SameBrandViewHolder, which the adapter uses
 * for both viewType 4 and viewType 7 rows. All IDs come from the cart-recommendation layout, so
 * this holder shares that layout instead of having a detail-page one of its own; unbind() nulls
 * every field it set.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailAdapter$SameBrandViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SameBrandViewHolder target;

  @UiThread
  public ProductDetailAdapter$SameBrandViewHolder_ViewBinding(
      ProductDetailAdapter.SameBrandViewHolder target, View source) {
    this.target = target;

    // Every field set here is also nulled in unbind(); a new view needs a line in both places, or
    // the holder keeps a stale view after unbinding.
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_cart, "field 'ivCart'", ImageView.class);
    target.ivCorner = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_corner, "field 'ivCorner'", ImageView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_rmb, "field 'tvRmb'", TextView.class);
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_iv_out_of_stock, "field 'ivOutOfStock'", ImageView.class);
    target.llBase = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_layout, "field 'llBase'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_recommend_sku_tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SameBrandViewHolder target = this.target;
    // Reading target into a local first lets the method clear this.target before touching the
    // fields, so any repeat call hits the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.ivCorner = null;
    target.tvRmb = null;
    target.ivOutOfStock = null;
    target.llBase = null;
    target.tvUnit = null;
  }
}
