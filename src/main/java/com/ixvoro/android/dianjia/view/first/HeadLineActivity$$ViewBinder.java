package com.ixvoro.android.dianjia.view.first;

import android.view.View;

public class HeadLineActivity$$ViewBinder<T extends HeadLineActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231188, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231188, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231187, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131231187, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, 2131231186, "field 'mPulltorefresh'");
    target.mPulltorefresh = finder.castView(view, 2131231186, "field 'mPulltorefresh'");
    view = finder.findRequiredView(source, 2131231185, "field 'llEmptyParent'");
    target.llEmptyParent = finder.castView(view, 2131231185, "field 'llEmptyParent'");
  }

  /**
   * Nulls each bound field so no view references remain after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mPulltorefresh = null;
    target.llEmptyParent = null;
  }
}
