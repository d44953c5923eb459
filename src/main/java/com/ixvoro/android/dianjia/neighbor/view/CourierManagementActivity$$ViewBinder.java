/*
 * Binds the six @Bind fields of CourierManagementActivity: the toolbar, the courier list, the
 * empty-state layout, two tappable text views and the pull-to-refresh wrapper. Each id is looked
 * up as required, so a layout missing one throws during bind. castView assigns each view to the
 * field's type, and unbind sets the same six fields back to null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class CourierManagementActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.CourierManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * rv_view feeds mRecyclerview and pull_to_refresh feeds pullToRefreshLayout, so field names
   * differ from ids here. The quoted names appear only in failure messages.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_view, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.rv_view, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_newCourier, "field 'mTvNewCourier'");
    target.mTvNewCourier = finder.castView(view, R.id.tv_newCourier, "field 'mTvNewCourier'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_courier, "field 'mTvCourier'");
    target.mTvCourier = finder.castView(view, R.id.tv_courier, "field 'mTvCourier'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefreshLayout'");
  }

  /**
   * Must null the same fields that bind assigns, so that no views are kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mTvNewCourier = null;
    target.mLlEmpty = null;
    target.mTvCourier = null;
    target.pullToRefreshLayout = null;
  }
}
