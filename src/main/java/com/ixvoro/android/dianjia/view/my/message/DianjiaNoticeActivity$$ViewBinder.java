/*
 * Binds the notice screen's views. It looks up the toolbar, notice list and pull-to-refresh
 * container by id in the source and assigns them to the activity's fields, failing if any required
 * view is absent. Unbind nulls the same three fields.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class DianjiaNoticeActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The list and its refresh container have separate ids, so the activity can hide the container
    // while the list stays bound.
    view = finder.findRequiredView(source, R.id.lv_notices, "field 'lvNotices'");
    target.lvNotices = finder.castView(view, R.id.lv_notices, "field 'lvNotices'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvNotices = null;
    target.pullToRefreshLayout = null;
  }
}
