/*
 * Binds the exchange screen's views for the activity. It finds the toolbar, code input and
 * exchange button by id in the source, stores them in the activity's fields, and routes taps on
 * the button to the activity's onClick. Unbind clears those three fields so the activity no longer
 * holds the views.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ChangeForBenefitActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.message.ChangeForBenefitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
    target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
    // The debouncing listener drops taps that arrive right after one has been handled, so a fast
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mEtCode = null;
    target.mTvChange = null;
  }
}
