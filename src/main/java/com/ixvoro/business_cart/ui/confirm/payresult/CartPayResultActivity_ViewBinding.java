/*
 * Binds each view field of CartPayResultActivity to its view in the inflated layout, and clears
 * those fields again. The constructor looks up each resource id in source and casts it to the
 * field's type; findRequiredViewAsType throws if a view is missing or has the wrong type, so the
 * layout must contain all fifteen ids. unbind must run at most once after construction: it drops
 * the target reference first, then nulls every field, so the activity no longer holds its views.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CartPayResultActivity target;

  @UiThread
  public CartPayResultActivity_ViewBinding(CartPayResultActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivResult = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_result, "field 'tvResult'", TextView.class);
    target.tvFailedTip = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_failed_tip, "field 'tvFailedTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_text_title, "field 'tvTitle'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_back_to_home, "field 'tvBackHome'", TextView.class);
    target.tvReturnMain = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_btnReturnMain, "field 'tvReturnMain'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlNoCouponLayout = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_rl_no_coupon_layout, "field 'rlNoCouponLayout'", RelativeLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_value, "field 'tvValue'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    target.llHasCouponLayout = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_ll_has_coupon_layout, "field 'llHasCouponLayout'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_tv_unit, "field 'tvUnit'", TextView.class);
    target.btnOrderDetail = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_balance_pay_btnOrderDetail, "field 'btnOrderDetail'", TextView.class);
    target.btnRetryPay = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_pay_result_tv_retry, "field 'btnRetryPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartPayResultActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referencing the activity even
    // though the local copy is still used below.
    this.target = null;

    target.toolbar = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvFailedTip = null;
    target.tvTitle = null;
    target.tvBackHome = null;
    target.tvReturnMain = null;
    target.tvCoupon = null;
    target.rlNoCouponLayout = null;
    target.tvValue = null;
    target.tvCouponDetail = null;
    target.llHasCouponLayout = null;
    target.tvUnit = null;
    target.btnOrderDetail = null;
    target.btnRetryPay = null;
  }
}
