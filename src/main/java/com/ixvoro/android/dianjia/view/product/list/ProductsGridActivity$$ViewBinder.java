package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;

import butterknife.ButterKnife;

public class ProductsGridActivity$$ViewBinder<T extends ProductsGridActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232088, "field 'toolBar'");
    target.toolBar = finder.castView(view, 2131232088, "field 'toolBar'");
    view = finder.findRequiredView(source, 2131232087, "field 'recylerView'");
    target.recylerView = finder.castView(view, 2131232087, "field 'recylerView'");
    view = finder.findRequiredView(source, 2131232086, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, 2131232086, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, 2131232085, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, 2131232085, "field 'cartNumTV'");
    view = finder.findRequiredView(source, 2131232084, "field 'cartNumLayout'");
    target.cartNumLayout = finder.castView(view, 2131232084, "field 'cartNumLayout'");
    view = finder.findRequiredView(source, 2131232083, "field 'findBtn'");
    target.findBtn = finder.castView(view, 2131232083, "field 'findBtn'");
    view = finder.findRequiredView(source, 2131232089, "field 'noResultLayout'");
    target.noResultLayout = finder.castView(view, 2131232089, "field 'noResultLayout'");
  }

  /**
   * Sets every bound field back to null; the views must not be used after this.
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
