/*
 * Binds the toolbar, brand list, pull-to-refresh container and empty-state layout of a
 * BrandHouseActivity by id, and clears them on unbind.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class BrandHouseActivity$$ViewBinder<T extends BrandHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and a missing id throws with the quoted field name. The activity
    // can therefore use these fields without null checks after bind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_brands, "field 'mRvBrands'");
    target.mRvBrands = finder.castView(view, R.id.rv_brands, "field 'mRvBrands'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefresh'");
    target.mPullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'mPullToRefresh'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mRvBrands = null;
    target.mPullToRefresh = null;
    target.llEmpty = null;
  }
}
