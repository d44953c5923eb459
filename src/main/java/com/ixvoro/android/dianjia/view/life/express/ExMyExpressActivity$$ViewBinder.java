package com.ixvoro.android.dianjia.view.life.express;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds six fields and routes four clicks to target.onClick(View), which tells the views apart by
 * id.
 */
public class ExMyExpressActivity$$ViewBinder<T extends ExMyExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231063, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231063, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231062, "field 'mRvSearchResult'");
    target.mRvSearchResult = finder.castView(view, 2131231062, "field 'mRvSearchResult'");
    view = finder.findRequiredView(source, 2131231061, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131231061, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131231060, "field 'mMyExpressLayout'");
    target.mMyExpressLayout = finder.castView(view, 2131231060, "field 'mMyExpressLayout'");
    view = finder.findRequiredView(source, 2131231059, "field 'mIvAllSelector' and method 'onClick'");
    target.mIvAllSelector = finder.castView(view, 2131231059, "field 'mIvAllSelector'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread's
    // next pass. This stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231064, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, 2131231064, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no field. Only their clicks are wired, to the back and forward jumps in
    // onClick.
    view = finder.findRequiredView(source, 2131231058, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231057, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set on the views stay in place.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mRvSearchResult = null;
    target.refreshLayout = null;
    target.mMyExpressLayout = null;
    target.mIvAllSelector = null;
    target.mTvConfirm = null;
  }
}
