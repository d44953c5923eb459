/*
 * Connects a StartBalanceTradeStepThreeActivity's three clickable views to its handlers. The
 * recharge button, withdraw button and go-to-account text each get a debouncing click listener
 * that calls recharge, withdraw or backToAccount on the target.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class StartBalanceTradeStepThreeActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepThreeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_recharge, "method 'recharge'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs the handler once.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                      View v
              ) {
                target.recharge();
              }
            });
    view = (View) finder.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                      View v
              ) {
                target.withdraw();
              }
            });
    view = (View) finder.findRequiredView(source, R.id.txt_go_to_account, "method 'backToAccount'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                      View v
              ) {
                target.backToAccount();
              }
            });
  }

  /**
   * No fields are stored on the target, so there is nothing to clear here, and the click listeners
   * stay on their views.
   */
  @Override public void unbind(T target) {
  }
}
