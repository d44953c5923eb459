/*
 * Fills the recycler view, empty-state layout and pull-to-refresh layout fields of MyMoneyFragment
 * from views in the fragment's inflated layout. unbind sets the same three fields back to null.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class MyMoneyFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw an error that names the field when the layout lacks the id, so the
    // fragment layout must contain all three.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_lay, "field 'emptyLay'");
    target.emptyLay = finder.castView(view, R.id.empty_lay, "field 'emptyLay'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_refresh_view, "field 'pullToRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyLay = null;
    target.pullToRefreshLayout = null;
  }
}
