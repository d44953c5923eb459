/*
 * Looks up RechargeActivity's toolbar, amount field, pay text and banner image by id and assigns
 * them to its fields. Clicks on the pay text, the banner and the cancel button all go to its
 * single onButtonClick, which tells them apart by view id.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_recharge_num, "field 'etRechargeNum'");
    target.etRechargeNum = finder.castView(view, R.id.et_recharge_num, "field 'etRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_use_alipay, "field 'tvUseAliPay' and method 'onButtonClick'");
    target.tvUseAliPay = finder.castView(view, R.id.tv_use_alipay, "field 'tvUseAliPay'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on the pay text
    // reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_active_banner, "field 'ivActiveBanner' and method 'onButtonClick'");
    target.ivActiveBanner = finder.castView(view, R.id.iv_active_banner, "field 'ivActiveBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The cancel button only gets a listener; it has no field, so nothing for it is cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay set on the views.
    target.toolbar = null;
    target.etRechargeNum = null;
    target.tvUseAliPay = null;
    target.ivActiveBanner = null;
  }
}
