package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds two click handlers and no fields, so unbind has nothing to clear.
 */
public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232381, "method 'backToHome'");
    // A debounced listener drops an immediate repeated tap, so one tap means one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backToHome();
      }
    });
    view = finder.findRequiredView(source, 2131232382, "method 'checkBalanceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkBalanceInfo();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
