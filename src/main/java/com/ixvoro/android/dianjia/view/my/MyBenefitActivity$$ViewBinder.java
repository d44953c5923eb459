/*
 * Copies each view that MyBenefitActivity needs from its layout into the activity's fields, and
 * clears those fields again. bind is given a ButterKnife finder and a source to search. For each
 * id it asks for a required view; fields typed narrower than View get the view cast to their type,
 * while the badge and underline fields take the plain View. unbind sets the same twelve fields
 * back to null, so the activity no longer holds references to its views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyBenefitActivity$$ViewBinder<T extends MyBenefitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id absent from the source stops binding with an
   * error built from the quoted field description; the description text serves only that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.past_image, "field 'pastImage'");
    target.pastImage = finder.castView(view, R.id.past_image, "field 'pastImage'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // moneyNew, moneyLine, couponNew and couponLine are declared as plain View, so they are
    // assigned without a cast step.
    view = finder.findRequiredView(source, R.id.money_new, "field 'moneyNew'");
    target.moneyNew = view;
    view = finder.findRequiredView(source, R.id.money_line, "field 'moneyLine'");
    target.moneyLine = view;
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_new, "field 'couponNew'");
    target.couponNew = view;
    view = finder.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.couponLine = view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view = finder.findRequiredView(source, R.id.tv_load_again, "field 'tvLoadAgain'");
    target.tvLoadAgain = finder.castView(view, R.id.tv_load_again, "field 'tvLoadAgain'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to bind has to be cleared here too.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.pastImage = null;
    target.viewPager = null;
    target.tvMoney = null;
    target.moneyNew = null;
    target.moneyLine = null;
    target.tvCoupon = null;
    target.couponNew = null;
    target.couponLine = null;
    target.layout = null;
    target.layoutError = null;
    target.tvLoadAgain = null;
  }
}
