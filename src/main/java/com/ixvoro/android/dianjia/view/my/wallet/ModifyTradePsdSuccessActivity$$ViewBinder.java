/*
 * Wires the two buttons on the success page to the activity's methods through debounced click
 * listeners. No fields are bound, so unbind has nothing to clear.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ModifyTradePsdSuccessActivity$$ViewBinder<T extends ModifyTradePsdSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names only the method, because this view is not stored in a field.
    view = finder.findRequiredView(source, R.id.tv_backToHome, "method 'backToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backToHome();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_backToBalance, "method 'backToAccountInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backToAccountInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
