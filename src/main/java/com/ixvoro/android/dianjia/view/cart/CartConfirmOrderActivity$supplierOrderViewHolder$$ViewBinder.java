package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fills ten fields of supplierOrderViewHolder and wires two click views to goToSupplier and
 * goToSkus.
 */
public class CartConfirmOrderActivity$supplierOrderViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity.supplierOrderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233464, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233464, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233463, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, 2131233463, "field 'tvActualAmount'");
    view = finder.findRequiredView(source, 2131233454, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, 2131233454, "field 'ivFirst'");
    view = finder.findRequiredView(source, 2131233455, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, 2131233455, "field 'ivSecond'");
    view = finder.findRequiredView(source, 2131233456, "field 'ivThird'");
    target.ivThird = finder.castView(view, 2131233456, "field 'ivThird'");
    view = finder.findRequiredView(source, 2131233457, "field 'llSecond'");
    target.llSecond = finder.castView(view, 2131233457, "field 'llSecond'");
    view = finder.findRequiredView(source, 2131233458, "field 'llThird'");
    target.llThird = finder.castView(view, 2131233458, "field 'llThird'");
    view = finder.findRequiredView(source, 2131233461, "field 'tvMore'");
    target.tvMore = finder.castView(view, 2131233461, "field 'tvMore'");
    view = finder.findRequiredView(source, 2131233462, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233462, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131233453, "field 'etMark'");
    target.etMark = finder.castView(view, 2131233453, "field 'etMark'");
    // The click views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, 2131233460, "method 'goToSupplier'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run once more, so a quick double tap calls goToSupplier only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSupplier();
      }
    });
    view = finder.findRequiredView(source, 2131233459, "method 'goToSkus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSkus();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on their views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvActualAmount = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.ivThird = null;
    target.llSecond = null;
    target.llThird = null;
    target.tvMore = null;
    target.tvCount = null;
    target.etMark = null;
  }
}
