package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

public class SelectCourierActivity$$ViewBinder<T extends SelectCourierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232203, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232203, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232199, "field 'mLlAdministration'");
    target.mLlAdministration = finder.castView(view, 2131232199, "field 'mLlAdministration'");
    view = finder.findRequiredView(source, 2131232202, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131232202, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, 2131232201, "field 'mPullToRefresh'");
    target.mPullToRefresh = finder.castView(view, 2131232201, "field 'mPullToRefresh'");
    view = finder.findRequiredView(source, 2131232200, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, 2131232200, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, 2131232204, "field 'mTvCourier'");
    target.mTvCourier = finder.castView(view, 2131232204, "field 'mTvCourier'");
  }

  /**
   * Clears every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mLlAdministration = null;
    target.mRecyclerview = null;
    target.mPullToRefresh = null;
    target.mLlEmpty = null;
    target.mTvCourier = null;
  }
}
