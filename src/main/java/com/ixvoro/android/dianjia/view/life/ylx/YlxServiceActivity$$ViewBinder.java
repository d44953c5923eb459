package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Looks up each bound view and wires the four click targets to onClick. The clicked view's id
 * tells onClick which action to take.
 */
public class YlxServiceActivity$$ViewBinder<T extends YlxServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is missing, so every bound id must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, 2131232478, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232478, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232474, "field 'mPromptLayout'");
    target.mPromptLayout = finder.castView(view, 2131232474, "field 'mPromptLayout'");
    view = finder.findRequiredView(source, 2131232479, "field 'mTvRewardAmount'");
    target.mTvRewardAmount = finder.castView(view, 2131232479, "field 'mTvRewardAmount'");
    view = finder.findRequiredView(source, 2131232480, "field 'mTvRewardCount'");
    target.mTvRewardCount = finder.castView(view, 2131232480, "field 'mTvRewardCount'");
    view = finder.findRequiredView(source, 2131232481, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, 2131232481, "field 'mTvShopName'");
    view = finder.findRequiredView(source, 2131232473, "method 'onClick'");
    // Debounced listener: a second tap that arrives before the first click has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232476, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232482, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232475, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPromptLayout = null;
    target.mTvRewardAmount = null;
    target.mTvRewardCount = null;
    target.mTvShopName = null;
  }
}
