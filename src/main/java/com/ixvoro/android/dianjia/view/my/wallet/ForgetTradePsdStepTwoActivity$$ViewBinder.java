/*
 * Wires ForgetTradePsdStepTwoActivity to its layout. bind looks up each view by resource id in the
 * source, casts it and stores it in the matching field of the target. It also attaches debounced
 * click listeners that call submitData and requestIdCode. unbind sets the same eight fields back
 * to null, so the activity should only use them between the two calls.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ForgetTradePsdStepTwoActivity$$ViewBinder<T extends ForgetTradePsdStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, findRequiredView fails with the
   * quoted description, and no later field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_reset_trade_code, "field 'etResetTradeCode'");
    target.etResetTradeCode = finder.castView(view, R.id.et_reset_trade_code, "field 'etResetTradeCode'");
    view = finder.findRequiredView(source, R.id.et_confirm_trade_code, "field 'etConfirmTradeCode'");
    target.etConfirmTradeCode = finder.castView(view, R.id.et_confirm_trade_code, "field 'etConfirmTradeCode'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitData'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener ignores clicks that arrive too soon after the previous one, which
    // keeps a quick double tap from triggering submitData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitData();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia'");
    target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
    view = finder.findRequiredView(source, R.id.tv_dianjia_account, "field 'tvDianjiaAccount'");
    target.tvDianjiaAccount = finder.castView(view, R.id.tv_dianjia_account, "field 'tvDianjiaAccount'");
    view = finder.findRequiredView(source, R.id.et_idCode, "field 'etIdCode'");
    target.etIdCode = finder.castView(view, R.id.et_idCode, "field 'etIdCode'");
    view = finder.findRequiredView(source, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha' and method 'requestIdCode'");
    target.tvRequestCaptcha = finder.castView(view, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha'");
    // The captcha view gets the same debounced wiring; the activity also turns off its
    // clickability while the resend countdown runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.requestIdCode();
      }
    });
  }

  /**
   * Nulls all eight fields that bind assigned, so any later field access from the activity would
   * see null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etResetTradeCode = null;
    target.etConfirmTradeCode = null;
    target.tvSubmit = null;
    target.tvDianjia = null;
    target.tvDianjiaAccount = null;
    target.etIdCode = null;
    target.tvRequestCaptcha = null;
  }
}
