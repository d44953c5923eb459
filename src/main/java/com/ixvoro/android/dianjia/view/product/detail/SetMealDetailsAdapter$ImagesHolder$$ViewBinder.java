package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$ImagesHolder$$ViewBinder<T extends SetMealDetailsAdapter.ImagesHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout lacks this ID, so the holder cannot be built
    // with a missing view.
    view = finder.findRequiredView(source, 2131233200, "field 'mDjviewpager'");
    target.mDjviewpager = finder.castView(view, 2131233200, "field 'mDjviewpager'");
    view = finder.findRequiredView(source, 2131233202, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131233202, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131233201, "field 'mIvSupplier'");
    target.mIvSupplier = finder.castView(view, 2131233201, "field 'mIvSupplier'");
    view = finder.findRequiredView(source, 2131233207, "field 'mTvSkuname'");
    target.mTvSkuname = finder.castView(view, 2131233207, "field 'mTvSkuname'");
    view = finder.findRequiredView(source, 2131233208, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, 2131233208, "field 'mTvStandard'");
    view = finder.findRequiredView(source, 2131233206, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131233206, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131233205, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, 2131233205, "field 'mTvNumber'");
    view = finder.findRequiredView(source, 2131233203, "field 'tvDeadline'");
    target.tvDeadline = finder.castView(view, 2131233203, "field 'tvDeadline'");
    view = finder.findRequiredView(source, 2131233204, "field 'tvlimitNum'");
    target.tvlimitNum = finder.castView(view, 2131233204, "field 'tvlimitNum'");
  }

  /**
   * Clears the view references. A setInfo call after this would hit null fields.
   */
  @Override public void unbind(T target) {
    target.mDjviewpager = null;
    target.mTvDate = null;
    target.mIvSupplier = null;
    target.mTvSkuname = null;
    target.mTvStandard = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.tvDeadline = null;
    target.tvlimitNum = null;
  }
}
