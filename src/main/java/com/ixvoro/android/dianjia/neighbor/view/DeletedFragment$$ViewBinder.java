/*
 * Binds DeletedFragment's list, empty-state layout and pull-to-refresh container from the
 * fragment's view, raising an error that names the field if an id is missing. unbind nulls all
 * three, and the fragment's callbacks test mPullToRefreshLayout for null to detect a destroyed
 * view.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class DeletedFragment$$ViewBinder<T extends DeletedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_rv, "field 'deleteRv'");
    target.deleteRv = finder.castView(view, R.id.delete_rv, "field 'deleteRv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.deleteRv = null;
    target.mLlEmpty = null;
    target.mPullToRefreshLayout = null;
  }
}
