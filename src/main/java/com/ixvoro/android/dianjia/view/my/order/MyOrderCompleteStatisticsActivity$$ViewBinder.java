/*
 * Binds the statistics screen's toolbar and list view by id, failing with the quoted field name if
 * either is absent, and nulls both again in unbind.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderCompleteStatisticsActivity$$ViewBinder<T extends MyOrderCompleteStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same two fields that bind set.
    target.mToolbar = null;
    target.listView = null;
  }
}
