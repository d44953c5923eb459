/*
 * Binds the payment-result page's views by resource id into the activity's fields and sends clicks
 * on three of them to its single onButtonClick handler. Every lookup is required, so bind must run
 * after the layout holding these ids is set. unbind only clears the stored fields.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class CartBalancePayActivity$$ViewBinder<T extends CartBalancePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the field named in the message
   * identifies which one, so a layout lacking any of these ids fails at bind time instead of
   * leaving a null field. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_failed_tip, "field 'tvFailedTip'");
    target.tvFailedTip = finder.castView(view, R.id.tv_failed_tip, "field 'tvFailedTip'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tvBackHome is both stored and clickable; its listener calls the same onButtonClick as the
    // other two views, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onButtonClick'");
    target.tvBackHome = finder.castView(view, R.id.tv_back_home, "field 'tvBackHome'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables, so a quick double tap
    // does not run the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_main, "field 'tvReturnMain' and method 'onButtonClick'");
    target.tvReturnMain = finder.castView(view, R.id.tv_return_main, "field 'tvReturnMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.rl_no_coupon_layout, "field 'rlNoCouponLayout'");
    target.rlNoCouponLayout = finder.castView(view, R.id.rl_no_coupon_layout, "field 'rlNoCouponLayout'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponDetail = finder.castView(view, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    view = finder.findRequiredView(source, R.id.ll_has_coupon_layout, "field 'llHasCouponLayout'");
    target.llHasCouponLayout = finder.castView(view, R.id.ll_has_coupon_layout, "field 'llHasCouponLayout'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    // btn_check_order gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_check_order, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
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
  }
}
