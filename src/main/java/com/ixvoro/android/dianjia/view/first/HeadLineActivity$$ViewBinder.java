/*
 * Finds the headline screen's toolbar, RecyclerView, pull-to-refresh layout and empty-state layout
 * by id, throwing if any is absent or of the wrong type, and stores them on the activity; unbind
 * clears all four. HeadLineActivity's initViews uses these fields, so bind must run first.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class HeadLineActivity$$ViewBinder<T extends HeadLineActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.mPulltorefresh, "field 'mPulltorefresh'");
    target.mPulltorefresh = finder.castView(view, R.id.mPulltorefresh, "field 'mPulltorefresh'");
    // llEmptyParent is shown in place of the pull-to-refresh layout when a refresh returns no
    // items.
    view = finder.findRequiredView(source, R.id.llEmptyParent, "field 'llEmptyParent'");
    target.llEmptyParent = finder.castView(view, R.id.llEmptyParent, "field 'llEmptyParent'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mPulltorefresh = null;
    target.llEmptyParent = null;
  }
}
