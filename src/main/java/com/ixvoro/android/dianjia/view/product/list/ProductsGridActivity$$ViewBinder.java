/*
 * Connects ProductsGridActivity's seven view fields to the views in its layout, and clears them
 * again. bind has to run after the content view is set, because every lookup needs its view to be
 * present already.
 */
package com.ixvoro.android.dianjia.view.product.list;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class ProductsGridActivity$$ViewBinder<T extends ProductsGridActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is missing. castView
   * then converts the view to the field's declared type, so a layout whose view type differs from
   * the field fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cartNumTV, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.cartNumTV, "field 'cartNumTV'");
    view = finder.findRequiredView(source, R.id.cartNumLayout, "field 'cartNumLayout'");
    target.cartNumLayout = finder.castView(view, R.id.cartNumLayout, "field 'cartNumLayout'");
    view = finder.findRequiredView(source, R.id.findBtn, "field 'findBtn'");
    target.findBtn = finder.castView(view, R.id.findBtn, "field 'findBtn'");
    view = finder.findRequiredView(source, R.id.noResultLayout, "field 'noResultLayout'");
    target.noResultLayout = finder.castView(view, R.id.noResultLayout, "field 'noResultLayout'");
  }

  /**
   * Setting every field to null drops the activity's references to its views, so they must not be
   * used after unbind.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.recylerView = null;
    target.pullToRefreshLayout = null;
    target.cartNumTV = null;
    target.cartNumLayout = null;
    target.findBtn = null;
    target.noResultLayout = null;
  }
}
