/*
 * Binds the single count text view of a SetMealDetailsAdapter.SkuTitleHolder by resource id,
 * failing with an error naming mTvCount if the view is absent or not a TextView, and nulls it on
 * unbind.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SkuTitleHolder$$ViewBinder<T extends SetMealDetailsAdapter.SkuTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_count_09c5, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.set_meal_details_adapter_tv_count_09c5, "field 'mTvCount'");
  }

  @Override public void unbind(T target) {
    target.mTvCount = null;
  }
}
