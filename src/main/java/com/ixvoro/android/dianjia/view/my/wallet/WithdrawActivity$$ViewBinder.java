/*
 * Finds each view the withdraw screen needs by its resource id inside the given source, casts it
 * into the matching WithdrawActivity field, and attaches click handlers to the captcha and submit
 * views. bind fills eleven fields and unbind nulls the same eleven, so both methods must stay in
 * step with the @Bind and @OnClick annotations on the activity.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_ali_account, "field 'etAliAccount'");
    target.etAliAccount = finder.castView(view, R.id.et_ali_account, "field 'etAliAccount'");
    view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    target.tvAvailableBalance = finder.castView(view, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    view = finder.findRequiredView(source, R.id.et_withdraw_amount, "field 'etWithdrawAmount'");
    target.etWithdrawAmount = finder.castView(view, R.id.et_withdraw_amount, "field 'etWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.et_trader_code, "field 'etTraderCode'");
    target.etTraderCode = finder.castView(view, R.id.et_trader_code, "field 'etTraderCode'");
    view = finder.findRequiredView(source, R.id.et_dianjia_account, "field 'etDianjiaAccount'");
    target.etDianjiaAccount = finder.castView(view, R.id.et_dianjia_account, "field 'etDianjiaAccount'");
    view = finder.findRequiredView(source, R.id.et_id_code, "field 'etIdCode'");
    target.etIdCode = finder.castView(view, R.id.et_id_code, "field 'etIdCode'");
    view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia'");
    target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    // The description names both the field and the click method because this one view feeds
    // tvRequestCaptcha and also triggers requestIdCode.
    view = finder.findRequiredView(source, R.id.tv_request_captcha, "field 'tvRequestCaptcha' and method 'requestIdCode'");
    target.tvRequestCaptcha = finder.castView(view, R.id.tv_request_captcha, "field 'tvRequestCaptcha'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap should not
    // start two captcha requests and two countdowns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.requestIdCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'uploadApply'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Same debouncing for submit, which keeps a double tap from running uploadApply twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.uploadApply();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind remain attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etAliAccount = null;
    target.tvAvailableBalance = null;
    target.etWithdrawAmount = null;
    target.etTraderCode = null;
    target.etDianjiaAccount = null;
    target.etIdCode = null;
    target.tvDianjia = null;
    target.etRealName = null;
    target.tvRequestCaptcha = null;
    target.tvSubmit = null;
  }
}
