/*
 * Connects UseCouponActivity's toolbar, product list, refresh layout, empty view, cart amount text
 * and cart layout to views in its layout through ButterKnife. Taps on the cart layout go to the
 * activity's onClick. unbind nulls all six fields but leaves the click listener on the view.
 */
package com.ixvoro.android.dianjia.view.my.message;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UseCouponActivity$$ViewBinder<T extends UseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_skus, "field 'rvSkus'");
    target.rvSkus = finder.castView(view, R.id.rv_skus, "field 'rvSkus'");
    view = finder.findRequiredView(source, R.id.swipe_ly, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.swipe_ly, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.tv_cartNum, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.tv_cartNum, "field 'cartNumTV'");
    // The description names both the field and the method, so a missing view reports both uses.
    // The DebouncingOnClickListener below filters rapid repeated taps before it calls
    // target.onClick.
    view = finder.findRequiredView(source, R.id.fl_cartLayout, "field 'mRlCartNumLayout' and method 'onClick'");
    target.mRlCartNumLayout = finder.castView(view, R.id.fl_cartLayout, "field 'mRlCartNumLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick();
      }
    });
  }

  /**
   * After this, getCartView returns null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvSkus = null;
    target.pullToRefresh = null;
    target.llEmpty = null;
    target.cartNumTV = null;
    target.mRlCartNumLayout = null;
  }
}
