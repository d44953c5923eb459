/*
 * Binds the warehouse-name and delivery-threshold text views of a SkuNdcInfoVh row. The holder's
 * bind fills both views and its row click reads the product stored by bind; unbind() clears both
 * fields again.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailAdapter$SkuNdcInfoVh_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SkuNdcInfoVh target;

  @UiThread
  public ProductDetailAdapter$SkuNdcInfoVh_ViewBinding(ProductDetailAdapter.SkuNdcInfoVh target,
      View source) {
    this.target = target;

    // Both views are required, so a layout without either ID fails here with an exception that
    // names the field.
    target.tvNdcName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_ndc_name, "field 'tvNdcName'", TextView.class);
    target.tvNdcPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_ndc_price, "field 'tvNdcPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SkuNdcInfoVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNdcName = null;
    target.tvNdcPrice = null;
  }
}
