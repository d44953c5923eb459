/*
 * Fills the pull-to-refresh layout, toolbar and message list fields of MyMessageCenterActivity
 * from the views with matching ids in the source. unbind sets the same three fields back to null.
 * No click handlers are attached.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class MyMessageCenterActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyMessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids throws an error that names the
    // field.
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'mPullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshLayout = null;
    target.toolbar = null;
    target.lvMessage = null;
  }
}
