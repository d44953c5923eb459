/*
 * Connects SelectCourierActivity's six view fields to the views in its layout and releases them
 * again. bind looks up each view by id in source, casts it to the field's declared type and stores
 * it on target. unbind sets the same six fields back to null so the activity no longer holds its
 * views.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class SelectCourierActivity$$ViewBinder<T extends SelectCourierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so the
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.select_courier_activity_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.select_courier_activity_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_administration, "field 'mLlAdministration'");
    target.mLlAdministration = finder.castView(view, R.id.ll_administration, "field 'mLlAdministration'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'mPullToRefresh'");
    target.mPullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'mPullToRefresh'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_courier, "field 'mTvCourier'");
    target.mTvCourier = finder.castView(view, R.id.tv_courier, "field 'mTvCourier'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mLlAdministration = null;
    target.mRecyclerview = null;
    target.mPullToRefresh = null;
    target.mLlEmpty = null;
    target.mTvCourier = null;
  }
}
