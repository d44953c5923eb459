package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills ImagesViewHolder's four fields. There are no click handlers here, and a missing id throws
 * during bind.
 */
public class ProductDetailAdapter$ImagesViewHolder$$ViewBinder<T extends ProductDetailAdapter.ImagesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234244, "field 'djPager'");
    target.djPager = finder.castView(view, 2131234244, "field 'djPager'");
    view = finder.findRequiredView(source, 2131234245, "field 'tvData'");
    target.tvData = finder.castView(view, 2131234245, "field 'tvData'");
    view = finder.findRequiredView(source, 2131234246, "field 'llSubness'");
    target.llSubness = finder.castView(view, 2131234246, "field 'llSubness'");
    view = finder.findRequiredView(source, 2131234276, "field 'tvSub'");
    target.tvSub = finder.castView(view, 2131234276, "field 'tvSub'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these leaves the views themselves untouched.
    target.djPager = null;
    target.tvData = null;
    target.llSubness = null;
    target.tvSub = null;
  }
}
