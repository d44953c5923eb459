/*
 * Connects the life-message screen's views to its fields. bind looks up the toolbar, message list
 * and pull-to-refresh layout in the source by id and casts each one into the matching field.
 * unbind nulls the same three fields so the views are no longer held.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class LifeMessageActivity$$ViewBinder<T extends LifeMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lvMessage = null;
    target.pullToRefreshLayout = null;
  }
}
