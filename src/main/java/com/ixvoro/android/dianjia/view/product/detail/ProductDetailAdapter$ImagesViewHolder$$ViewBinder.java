/*
 * Looks up the four views of an ImagesViewHolder by resource id: the pager, the date text, the
 * savings container and the savings text. Each goes into the matching field, and unbind nulls the
 * same four. No click handlers are attached.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class ProductDetailAdapter$ImagesViewHolder$$ViewBinder<T extends ProductDetailAdapter.ImagesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field in the message. The layout
    // inflated for view type 1 must therefore contain all four ids.
    view = finder.findRequiredView(source, R.id.dj_pager, "field 'djPager'");
    target.djPager = finder.castView(view, R.id.dj_pager, "field 'djPager'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.ll_subness, "field 'llSubness'");
    target.llSubness = finder.castView(view, R.id.ll_subness, "field 'llSubness'");
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
  }

  @Override
  public void unbind(T target) {
    target.djPager = null;
    target.tvData = null;
    target.llSubness = null;
    target.tvSub = null;
  }
}
