/*
 * Binds the charge screen's views to the activity's fields and wires the charge button's click to
 * the activity's charge method, while unbind releases those references. Each view is looked up in
 * source and then cast to the field's type.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BestBeanChargeActivity$$ViewBinder<T extends BestBeanChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    // One lookup serves both the tvCharge field and the click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'charge'");
    target.tvCharge = finder.castView(view, R.id.tv_charge, "field 'tvCharge'");
    // The debouncing listener ignores a second click fired in the same burst, so a fast double tap
    // does not start two charge flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.charge();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etAmount = null;
    target.tvWallet = null;
    target.tvCharge = null;
    target.llParent = null;
  }
}
