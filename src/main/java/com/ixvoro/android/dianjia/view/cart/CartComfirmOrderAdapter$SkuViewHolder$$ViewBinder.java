package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills three text views and three plain views (shortLine, longLine, view). The plain ones are
 * typed View, so they skip castView.
 */
public class CartComfirmOrderAdapter$SkuViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartComfirmOrderAdapter.SkuViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233476, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233476, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233477, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, 2131233477, "field 'tvNumber'");
    view = finder.findRequiredView(source, 2131233478, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131233478, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131233475, "field 'shortLine'");
    target.shortLine = view;
    view = finder.findRequiredView(source, 2131233474, "field 'longLine'");
    target.longLine = view;
    view = finder.findRequiredView(source, 2131233479, "field 'view'");
    target.view = view;
  }

  /**
   * Releases all six fields. setInfor must not run afterwards, because it dereferences each of
   * them.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.shortLine = null;
    target.longLine = null;
    target.view = null;
  }
}
