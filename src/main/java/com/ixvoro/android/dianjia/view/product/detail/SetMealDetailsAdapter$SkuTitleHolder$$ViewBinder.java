package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SkuTitleHolder$$ViewBinder<T extends SetMealDetailsAdapter.SkuTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233221, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, 2131233221, "field 'mTvCount'");
  }

  /**
   * After this, setInfo would hit a null field.
   */
  @Override public void unbind(T target) {
    target.mTvCount = null;
  }
}
