/*
 * Connects CartPayActivity's twelve view fields to the views with matching ids in its layout, and
 * clears them again. bind goes through the ids one at a time, finding each view in source and
 * casting it to the field's declared type. unbind sets the same twelve fields back to null. bind
 * must run after the layout is set, because every lookup here is required.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CartPayActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id and assigns it to the target. The quoted text names
   * the field, so a failed lookup or cast reports which field could not be filled. A layout that
   * lacks any of these ids makes the whole bind fail rather than leave that field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail'");
    target.btnOrderDetail = finder.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'");
    view = finder.findRequiredView(source, R.id.btn_return_main, "field 'btnReturnMain'");
    target.btnReturnMain = finder.castView(view, R.id.btn_return_main, "field 'btnReturnMain'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.rl_no_coupon_layout, "field 'rlNoCouponLayout'");
    target.rlNoCouponLayout = finder.castView(view, R.id.rl_no_coupon_layout, "field 'rlNoCouponLayout'");
    view = finder.findRequiredView(source, R.id.ll_has_coupon_layout, "field 'llHasCouponLayout'");
    target.llHasCouponLayout = finder.castView(view, R.id.ll_has_coupon_layout, "field 'llHasCouponLayout'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponDetail = finder.castView(view, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_only_self, "field 'tvOnlySelf'");
    target.tvOnlySelf = finder.castView(view, R.id.tv_only_self, "field 'tvOnlySelf'");
    view = finder.findRequiredView(source, R.id.tv_self_supplier, "field 'tvSelfSupplier'");
    target.tvSelfSupplier = finder.castView(view, R.id.tv_self_supplier, "field 'tvSelfSupplier'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the target no longer holds its
   * views. Any later use of these fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnOrderDetail = null;
    target.btnReturnMain = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvCoupon = null;
    target.rlNoCouponLayout = null;
    target.llHasCouponLayout = null;
    target.tvValue = null;
    target.tvCouponDetail = null;
    target.tvUnit = null;
    target.tvOnlySelf = null;
    target.tvSelfSupplier = null;
  }
}
