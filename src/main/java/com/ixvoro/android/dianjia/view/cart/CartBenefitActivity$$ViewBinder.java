package com.ixvoro.android.dianjia.view.cart;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the toolbar and coupon list fields of the activity. findRequiredView fails at bind time if
 * either view is absent.
 */
public class CartBenefitActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartBenefitActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230849, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, 2131230849, "field 'idToolbar'");
    view = finder.findRequiredView(source, 2131230848, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, 2131230848, "field 'rvCoupons'");
  }

  /**
   * Clears both fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.idToolbar = null;
    target.rvCoupons = null;
  }
}
