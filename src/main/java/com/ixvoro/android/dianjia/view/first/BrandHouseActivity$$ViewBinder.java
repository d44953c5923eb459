package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the toolbar, list, refresh layout and empty view. Every id is required, so the layout must
 * contain all four.
 */
public class BrandHouseActivity$$ViewBinder<T extends BrandHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230794, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131230794, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131230791, "field 'mRvBrands'");
    target.mRvBrands = finder.castView(view, 2131230791, "field 'mRvBrands'");
    view = finder.findRequiredView(source, 2131230790, "field 'mPullToRefresh'");
    target.mPullToRefresh = finder.castView(view, 2131230790, "field 'mPullToRefresh'");
    view = finder.findRequiredView(source, 2131230793, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, 2131230793, "field 'llEmpty'");
  }

  /**
   * Clears all four view references so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mRvBrands = null;
    target.mPullToRefresh = null;
    target.llEmpty = null;
  }
}
