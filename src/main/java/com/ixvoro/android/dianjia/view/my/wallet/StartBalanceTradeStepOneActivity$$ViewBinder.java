/*
 * Binds the views of StartBalanceTradeStepOneActivity for ButterKnife. bind looks up each view id
 * in the source and stores it in the matching field of the target, then attaches the debounced
 * click that calls readProtocol. unbind nulls those same fields. bind has to run before any code
 * reads the fields. The activity calls ButterKnife.bind(this) in onCreate for that reason.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StartBalanceTradeStepOneActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs findRequiredView with castView for each field. findRequiredView fails when the layout
   * lacks the id, and the quoted description names the field in that error. So every one of these
   * ids must exist in the layout passed to setContentView, or binding stops at the first missing
   * one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the single local view. Only the castView result is kept, on the target.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_ID_number, "field 'etIDNumber'");
    target.etIDNumber = finder.castView(view, R.id.et_ID_number, "field 'etIDNumber'");
    view = finder.findRequiredView(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    target.cbAgreeProtocol = finder.castView(view, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.et_banck_card, "field 'mEtBankCard'");
    target.mEtBankCard = finder.castView(view, R.id.et_banck_card, "field 'mEtBankCard'");
    view = finder.findRequiredView(source, R.id.et_open_an_account, "field 'mEtOpenAnAccount'");
    target.mEtOpenAnAccount = finder.castView(view, R.id.et_open_an_account, "field 'mEtOpenAnAccount'");
    view = finder.findRequiredView(source, R.id.tv_user_account, "field 'mTvUserAccount'");
    target.mTvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'mTvUserAccount'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, R.id.et_captcha, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_btn_get_captcha, "field 'mTvBtnGetCaptcha'");
    target.mTvBtnGetCaptcha = finder.castView(view, R.id.tv_btn_get_captcha, "field 'mTvBtnGetCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_head_hint, "field 'mTvHeadHint'");
    target.mTvHeadHint = finder.castView(view, R.id.tv_head_hint, "field 'mTvHeadHint'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.tv_first_hint, "field 'mTvFirstHint'");
    target.mTvFirstHint = finder.castView(view, R.id.tv_first_hint, "field 'mTvFirstHint'");
    view = finder.findRequiredView(source, R.id.ll_first, "field 'mLlFirst'");
    target.mLlFirst = finder.castView(view, R.id.ll_first, "field 'mLlFirst'");
    view = finder.findRequiredView(source, R.id.et_setting_password, "field 'mEtSettingPassword'");
    target.mEtSettingPassword = finder.castView(view, R.id.et_setting_password, "field 'mEtSettingPassword'");
    view = finder.findRequiredView(source, R.id.et_confrim_password, "field 'mEtConfrimPassword'");
    target.mEtConfrimPassword = finder.castView(view, R.id.et_confrim_password, "field 'mEtConfrimPassword'");
    view = finder.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit'");
    target.mTvBtnSubmit = finder.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'mLlSecond'");
    target.mLlSecond = finder.castView(view, R.id.ll_second, "field 'mLlSecond'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'mIvSecond'");
    target.mIvSecond = finder.castView(view, R.id.iv_second, "field 'mIvSecond'");
    view = finder.findRequiredView(source, R.id.ll_captcha, "field 'mLlCaptcha'");
    target.mLlCaptcha = finder.castView(view, R.id.ll_captcha, "field 'mLlCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_first_head_hint, "field 'mTvFirstHeadHint'");
    target.mTvFirstHeadHint = finder.castView(view, R.id.tv_first_head_hint, "field 'mTvFirstHeadHint'");
    view = finder.findRequiredView(source, R.id.tv_bank_special, "field 'mTvBankSpecial'");
    target.mTvBankSpecial = finder.castView(view, R.id.tv_bank_special, "field 'mTvBankSpecial'");
    // This is the one view here bound to a method instead of a field. DebouncingOnClickListener
    // drops clicks that arrive in quick succession, so a fast double tap calls readProtocol once.
    view = finder.findRequiredView(source, R.id.tv_read_protocol, "method 'readProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.readProtocol();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The activity must not touch these
   * views after unbinding, since each one is null from then on.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etRealName = null;
    target.etIDNumber = null;
    target.cbAgreeProtocol = null;
    target.tvNext = null;
    target.mEtBankCard = null;
    target.mEtOpenAnAccount = null;
    target.mTvUserAccount = null;
    target.mEtCaptcha = null;
    target.mTvBtnGetCaptcha = null;
    target.mTvHeadHint = null;
    target.mLlHead = null;
    target.mTvFirstHint = null;
    target.mLlFirst = null;
    target.mEtSettingPassword = null;
    target.mEtConfrimPassword = null;
    target.mTvBtnSubmit = null;
    target.mLlSecond = null;
    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mLlCaptcha = null;
    target.mTvFirstHeadHint = null;
    target.mTvBankSpecial = null;
  }
}
