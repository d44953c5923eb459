/*
 * Looks up four required views in the source and stores them in the activity's fields, then wires
 * a debounced click on the cart button to goToCart; unbind sets those fields back to null.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TodayPromotionActivity$$ViewBinder<T extends TodayPromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_skus, "field 'rvSkus'");
    target.rvSkus = finder.castView(view, R.id.rv_skus, "field 'rvSkus'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.ll_emtpy, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_emtpy, "field 'llEmpty'");
    // The cart button is looked up only to attach the listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.go_to_cart, "method 'goToCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goToCart();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvSkus = null;
    target.tvCartNum = null;
    target.llEmpty = null;
  }
}
