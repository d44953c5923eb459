/*
 * Connects WithdrawSuccessActivity to its layout through ButterKnife. bind finds two required
 * views by id and attaches debounced click listeners that call backToHome and checkBalanceInfo. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up only to attach its listener. The quoted method name appears in the
    // error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_back_home, "method 'backToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.backToHome();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_balance, "method 'checkBalanceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.checkBalanceInfo();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
