package com.ixvoro.android.dianjia.view.life.express;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binder for ExServiceActivity. It fills the four view fields and routes seven clickable views to
 * the single onClick, which switches on the view id.
 */
public class ExServiceActivity$$ViewBinder<T extends ExServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131231100, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231100, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231095, "field 'mPromptLayout'");
    target.mPromptLayout = finder.castView(view, 2131231095, "field 'mPromptLayout'");
    view = finder.findRequiredView(source, 2131231101, "field 'mTvRewardCount'");
    target.mTvRewardCount = finder.castView(view, 2131231101, "field 'mTvRewardCount'");
    view = finder.findRequiredView(source, 2131231102, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, 2131231102, "field 'mTvShopName'");
    // Click-only views get no field. The view is looked up just to attach the listener.
    view = finder.findRequiredView(source, 2131231092, "method 'onClick'");
    // After one click, further clicks on any debounced view are ignored until the main thread runs
    // a posted reset. A fast double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231099, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231093, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231090, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231097, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231091, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231096, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPromptLayout = null;
    target.mTvRewardCount = null;
    target.mTvShopName = null;
  }
}
