/*
 * Binds the views of one cart supplier row to the fields of a CartAdapter.SupplierVH holder, and
 * later clears them. The constructor looks up each view by resource id inside the given source
 * view and stores it on the holder. unbind releases the holder and nulls each of those fields, and
 * it may run only once per binding.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$SupplierVH_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CartAdapter.SupplierVH target;

  @UiThread
  public CartAdapter$SupplierVH_ViewBinding(CartAdapter.SupplierVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.llBase = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_ll_base, "field 'llBase'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_iv_right_arrow, "field 'ivArrow'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_iv_alipay_support, "field 'ivAlipay'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_iv_wechat_support, "field 'ivWechat'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_iv_tag, "field 'ivTag'", ImageView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_cb, "field 'cbSelect'", CheckBox.class);
    target.llSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_tv_express, "field 'tvExpress'", TextView.class);
    target.tvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_supplier_tv_ndc_tag, "field 'tvNdcTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.SupplierVH target = this.target;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the holder stops referencing those views.
    target.llBase = null;
    target.tvName = null;
    target.ivArrow = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.ivTag = null;
    target.cbSelect = null;
    target.llSelect = null;
    target.tvExpress = null;
    target.tvNdcTag = null;
  }
}
