package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TodayPromotionActivity$$ViewBinder<T extends TodayPromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the view, so every bound ID must exist in
    // activity_today_promotion.
    view = finder.findRequiredView(source, 2131232355, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232355, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232354, "field 'rvSkus'");
    target.rvSkus = finder.castView(view, 2131232354, "field 'rvSkus'");
    view = finder.findRequiredView(source, 2131232356, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, 2131232356, "field 'tvCartNum'");
    view = finder.findRequiredView(source, 2131232352, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, 2131232352, "field 'llEmpty'");
    // Same ID as @OnClick on goToCart; rapid repeat taps are debounced.
    view = finder.findRequiredView(source, 2131232353, "method 'goToCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCart();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays set on its view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvSkus = null;
    target.tvCartNum = null;
    target.llEmpty = null;
  }
}
