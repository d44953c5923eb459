package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMyFragmentAdapter$AccountHolder$$ViewBinder<T extends NewMyFragmentAdapter.AccountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234061, "field 'rlWallet' and method 'onClick'");
    target.rlWallet = finder.castView(view, 2131234061, "field 'rlWallet'");
    // The debouncing listener drops clicks that arrive before the current one is handled, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234064, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, 2131234064, "field 'tvWallet'");
    view = finder.findRequiredView(source, 2131234062, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, 2131234062, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, 2131234063, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, 2131234063, "field 'tvPoints'");
    view = finder.findRequiredView(source, 2131234059, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234060, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlWallet = null;
    target.tvWallet = null;
    target.tvCouponNum = null;
    target.tvPoints = null;
  }
}
