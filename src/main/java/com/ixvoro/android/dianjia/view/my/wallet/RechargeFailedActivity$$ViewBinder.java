/*
 * Hooks the failure screen's two buttons to RechargeFailedActivity's backToBalanceInfo and
 * tryAgain, each through a debouncing listener that drops rapid repeat taps.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeFailedActivity$$ViewBinder<T extends RechargeFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_to_balance_info, "method 'backToBalanceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToBalanceInfo();
      }
    });
    // A quick double tap on try_again therefore sends one form id request rather than two.
    view = finder.findRequiredView(source, R.id.try_again, "method 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
  }

  /**
   * No fields are bound for this screen, so unbind has nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
