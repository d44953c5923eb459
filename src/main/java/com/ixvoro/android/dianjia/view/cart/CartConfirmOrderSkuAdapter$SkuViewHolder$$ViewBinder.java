/*
 * Connects the confirm-order SKU holder to its views: bind fills three text views by cast and
 * three plain views (short line, long line and a top view) without a cast, and unbind nulls all
 * six.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartConfirmOrderSkuAdapter$SkuViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderSkuAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The line views are stored as plain View, so any view type under these ids is accepted.
    view = finder.findRequiredView(source, R.id.shortLine, "field 'shortLine'");
    target.shortLine = view;
    view = finder.findRequiredView(source, R.id.longLine, "field 'longLine'");
    target.longLine = view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.shortLine = null;
    target.longLine = null;
    target.view = null;
  }
}
