package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SkuHolder$$ViewBinder<T extends SetMealDetailsAdapter.SkuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The click listener set in SkuHolder relies on mCheckBox and mIvCheckbox both being found
    // here. A missing required view makes bind fail before the constructor attaches it.
    view = finder.findRequiredView(source, 2131233210, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, 2131233210, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, 2131233209, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, 2131233209, "field 'mCheckBox'");
    view = finder.findRequiredView(source, 2131233214, "field 'mLlCheckbox'");
    target.mLlCheckbox = finder.castView(view, 2131233214, "field 'mLlCheckbox'");
    view = finder.findRequiredView(source, 2131233212, "field 'mIvShopPic'");
    target.mIvShopPic = finder.castView(view, 2131233212, "field 'mIvShopPic'");
    view = finder.findRequiredView(source, 2131233217, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131233217, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131233213, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, 2131233213, "field 'mIvTag'");
    view = finder.findRequiredView(source, 2131233218, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131233218, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131233220, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, 2131233220, "field 'mTvStandard'");
    view = finder.findRequiredView(source, 2131233219, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131233219, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131233216, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, 2131233216, "field 'mTvCount'");
    view = finder.findRequiredView(source, 2131233215, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, 2131233215, "field 'mLlParent'");
    view = finder.findRequiredView(source, 2131233211, "field 'mIvPutAway'");
    target.mIvPutAway = finder.castView(view, 2131233211, "field 'mIvPutAway'");
  }

  /**
   * Drops every view reference. The holder's listener and setInfo then see null fields.
   */
  @Override public void unbind(T target) {
    target.mIvCheckbox = null;
    target.mCheckBox = null;
    target.mLlCheckbox = null;
    target.mIvShopPic = null;
    target.mTvDate = null;
    target.mIvTag = null;
    target.mTvName = null;
    target.mTvStandard = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mLlParent = null;
    target.mIvPutAway = null;
  }
}
