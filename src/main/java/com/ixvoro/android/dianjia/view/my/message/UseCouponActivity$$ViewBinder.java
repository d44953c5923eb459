package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the six views by id. The cart layout also receives the click handler.
 */
public class UseCouponActivity$$ViewBinder<T extends UseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232364, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232364, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232363, "field 'rvSkus'");
    target.rvSkus = finder.castView(view, 2131232363, "field 'rvSkus'");
    view = finder.findRequiredView(source, 2131232362, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, 2131232362, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, 2131232361, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, 2131232361, "field 'llEmpty'");
    view = finder.findRequiredView(source, 2131232359, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, 2131232359, "field 'cartNumTV'");
    // DebouncingOnClickListener ignores a second click arriving right after the first, so a quick
    // double tap opens the cart once.
    view = finder.findRequiredView(source, 2131232358, "field 'mRlCartNumLayout' and method 'onClick'");
    target.mRlCartNumLayout = finder.castView(view, 2131232358, "field 'mRlCartNumLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the view fields only. The click listener set during bind stays on the view.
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
