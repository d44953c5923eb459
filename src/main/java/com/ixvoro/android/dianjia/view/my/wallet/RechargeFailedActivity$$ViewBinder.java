package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Only click handlers are bound and no fields, so unbind has nothing to clear.
 */
public class RechargeFailedActivity$$ViewBinder<T extends RechargeFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232109, "method 'backToBalanceInfo'");
    // Both buttons use debounced listeners, so a fast double tap on retry sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToBalanceInfo();
      }
    });
    view = finder.findRequiredView(source, 2131232110, "method 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
