/*
 * Wires CartBenefitActivity's toolbar and coupon list fields to views found by id in the given
 * source, and clears them on unbind. bind must run before the activity touches either field, and
 * ButterKnife's findRequiredView throws if an id is missing rather than leaving a field null.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartBenefitActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartBenefitActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
  }

  /**
   * Nulls both references so the activity no longer holds its views after unbind.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.rvCoupons = null;
  }
}
