package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the activity's annotated fields to required views; a missing id fails during bind with the
 * quoted field name.
 */
public class DisplayAwardActivity$$ViewBinder<T extends DisplayAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230933, "field 'rlRewardRecord'");
    target.rlRewardRecord = finder.castView(view, 2131230933, "field 'rlRewardRecord'");
    view = finder.findRequiredView(source, 2131230935, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131230935, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131230934, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, 2131230934, "field 'mTablayout'");
    view = finder.findRequiredView(source, 2131230936, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131230936, "field 'mViewPager'");
  }

  /**
   * Clears the bound view fields.
   */
  @Override
  public void unbind(T target) {
    target.rlRewardRecord = null;
    target.toolbar = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
