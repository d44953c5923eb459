/*
 * Looks up the supplier row's name, certification and phone text views for a SupplierViewHolder,
 * and nulls them in unbind(). The holder attaches click listeners to the certification and phone
 * views right after this constructor finishes.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailAdapter$SupplierViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SupplierViewHolder target;

  @UiThread
  public ProductDetailAdapter$SupplierViewHolder_ViewBinding(
      ProductDetailAdapter.SupplierViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_name, "field 'tvName'", TextView.class);
    // Each description string is used only in the exception message for a missing view, so after a
    // holder field is renamed the string has to be updated by hand to keep the error accurate.
    target.mTvCertification = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_certification, "field 'mTvCertification'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_supplier_tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SupplierViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mTvCertification = null;
    target.tvPhone = null;
  }
}
