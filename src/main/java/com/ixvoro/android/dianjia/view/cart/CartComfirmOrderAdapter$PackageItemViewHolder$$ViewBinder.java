package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills tvName, tvNumber and the longLine divider of a package item row. longLine is typed View,
 * so it is assigned without castView.
 */
public class CartComfirmOrderAdapter$PackageItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartComfirmOrderAdapter.PackageItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232484, "field 'tvName'");
    target.tvName = finder.castView(view, 2131232484, "field 'tvName'");
    view = finder.findRequiredView(source, 2131232485, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, 2131232485, "field 'tvNumber'");
    view = finder.findRequiredView(source, 2131232483, "field 'longLine'");
    target.longLine = view;
  }

  /**
   * Clears all three fields so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.longLine = null;
  }
}
