package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the recycler view, empty layout and refresh layout of MyMoneyFragment by id.
 */
public class MyMoneyFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232728, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131232728, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131232723, "field 'emptyLay'");
    target.emptyLay = finder.castView(view, 2131232723, "field 'emptyLay'");
    view = finder.findRequiredView(source, 2131232727, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, 2131232727, "field 'pullToRefreshLayout'");
  }

  /**
   * Clears the bound references so the fragment does not keep its old views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyLay = null;
    target.pullToRefreshLayout = null;
  }
}
