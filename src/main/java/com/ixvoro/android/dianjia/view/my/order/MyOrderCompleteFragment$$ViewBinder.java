/*
 * Copies the completed-orders fragment's views into its annotated fields and clears them again.
 * bind looks up each id in the inflated source and casts it to the field's type, and
 * findRequiredView makes a missing id fail with the quoted field description. unbind nulls the
 * same five fields, and the fragment's service callbacks read a null layoutError as the sign that
 * its view is gone.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderCompleteFragment$$ViewBinder<T extends MyOrderCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    view = finder.findRequiredView(source, R.id.tv_load_again, "field 'tvLoadAgain'");
    target.tvLoadAgain = finder.castView(view, R.id.tv_load_again, "field 'tvLoadAgain'");
    view = finder.findRequiredView(source, R.id.my_order_empty, "field 'myOrderEmpty'");
    target.myOrderEmpty = finder.castView(view, R.id.my_order_empty, "field 'myOrderEmpty'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'myOrderPullToRefreshLayout'");
    target.myOrderPullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'myOrderPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.my_order_activity_recycler_view, "field 'myOrderActivityRecyclerView'");
    target.myOrderActivityRecyclerView = finder.castView(view, R.id.my_order_activity_recycler_view, "field 'myOrderActivityRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Must stay in step with bind: every field set there is cleared here, so the destroyed view
    // hierarchy is no longer held.
    target.layoutError = null;
    target.tvLoadAgain = null;
    target.myOrderEmpty = null;
    target.myOrderPullToRefreshLayout = null;
    target.myOrderActivityRecyclerView = null;
  }
}
