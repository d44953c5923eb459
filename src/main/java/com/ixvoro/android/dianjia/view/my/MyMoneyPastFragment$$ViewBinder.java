/*
 * Binds the three views of MyMoneyPastFragment's layout into its fields, and clears them again on
 * unbind.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyMoneyPastFragment$$ViewBinder<T extends MyMoneyPastFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's type. The quoted string
    // names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'");
    target.emptyLay = finder.castView(view, R.id.emptyLay, "field 'emptyLay'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references stops the fragment from holding onto views after unbinding.
    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLay = null;
  }
}
