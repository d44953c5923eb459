/*
 * Binds the six views of MyBenefitPastActivity from its layout and clears them again. bind
 * requires each id in the source and casts the view to the field's type, keeping moneyLine and
 * couponLine as plain View; unbind sets the same six fields back to null.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyBenefitPastActivity$$ViewBinder<T extends MyBenefitPastActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type ends binding with an error that names the quoted
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.money_line, "field 'moneyLine'");
    target.moneyLine = view;
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.couponLine = view;
  }

  /**
   * Must clear every field that bind assigns, or the activity keeps references to its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tvMoney = null;
    target.moneyLine = null;
    target.tvCoupon = null;
    target.couponLine = null;
  }
}
