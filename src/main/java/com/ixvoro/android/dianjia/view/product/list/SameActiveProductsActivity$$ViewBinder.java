package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;

import butterknife.ButterKnife;

public class SameActiveProductsActivity$$ViewBinder<T extends SameActiveProductsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232183, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232183, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232182, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131232182, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131232181, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131232181, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131232179, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, 2131232179, "field 'cartNumTV'");
    view = finder.findRequiredView(source, 2131232178, "field 'cartNumLayout'");
    target.cartNumLayout = finder.castView(view, 2131232178, "field 'cartNumLayout'");
    view = finder.findRequiredView(source, 2131232180, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, 2131232180, "field 'llEmpty'");
  }

  /**
   * Sets every bound field back to null; the views must not be used after this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cartNumTV = null;
    target.cartNumLayout = null;
    target.llEmpty = null;
  }
}
