package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StartBalanceTradeStepOneActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every bound view
    // must exist there. The quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131232293, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232293, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232290, "field 'etRealName'");
    target.etRealName = finder.castView(view, 2131232290, "field 'etRealName'");
    view = finder.findRequiredView(source, 2131232288, "field 'etIDNumber'");
    target.etIDNumber = finder.castView(view, 2131232288, "field 'etIDNumber'");
    view = finder.findRequiredView(source, 2131232285, "field 'cbAgreeProtocol'");
    target.cbAgreeProtocol = finder.castView(view, 2131232285, "field 'cbAgreeProtocol'");
    view = finder.findRequiredView(source, 2131232295, "field 'tvNext'");
    target.tvNext = finder.castView(view, 2131232295, "field 'tvNext'");
    view = finder.findRequiredView(source, 2131232286, "field 'mEtBankCard'");
    target.mEtBankCard = finder.castView(view, 2131232286, "field 'mEtBankCard'");
    view = finder.findRequiredView(source, 2131232289, "field 'mEtOpenAnAccount'");
    target.mEtOpenAnAccount = finder.castView(view, 2131232289, "field 'mEtOpenAnAccount'");
    view = finder.findRequiredView(source, 2131232297, "field 'mTvUserAccount'");
    target.mTvUserAccount = finder.castView(view, 2131232297, "field 'mTvUserAccount'");
    view = finder.findRequiredView(source, 2131232287, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, 2131232287, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, 2131232294, "field 'mTvBtnGetCaptcha'");
    target.mTvBtnGetCaptcha = finder.castView(view, 2131232294, "field 'mTvBtnGetCaptcha'");
    view = finder.findRequiredView(source, 2131232284, "field 'mTvHeadHint'");
    target.mTvHeadHint = finder.castView(view, 2131232284, "field 'mTvHeadHint'");
    view = finder.findRequiredView(source, 2131232280, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, 2131232280, "field 'mLlHead'");
    view = finder.findRequiredView(source, 2131232283, "field 'mTvFirstHint'");
    target.mTvFirstHint = finder.castView(view, 2131232283, "field 'mTvFirstHint'");
    view = finder.findRequiredView(source, 2131232279, "field 'mLlFirst'");
    target.mLlFirst = finder.castView(view, 2131232279, "field 'mLlFirst'");
    view = finder.findRequiredView(source, 2131232278, "field 'mEtSettingPassword'");
    target.mEtSettingPassword = finder.castView(view, 2131232278, "field 'mEtSettingPassword'");
    view = finder.findRequiredView(source, 2131232277, "field 'mEtConfrimPassword'");
    target.mEtConfrimPassword = finder.castView(view, 2131232277, "field 'mEtConfrimPassword'");
    view = finder.findRequiredView(source, 2131232282, "field 'mTvBtnSubmit'");
    target.mTvBtnSubmit = finder.castView(view, 2131232282, "field 'mTvBtnSubmit'");
    view = finder.findRequiredView(source, 2131232281, "field 'mLlSecond'");
    target.mLlSecond = finder.castView(view, 2131232281, "field 'mLlSecond'");
    view = finder.findRequiredView(source, 2131232272, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, 2131232272, "field 'mIvFirst'");
    view = finder.findRequiredView(source, 2131232273, "field 'mIvSecond'");
    target.mIvSecond = finder.castView(view, 2131232273, "field 'mIvSecond'");
    view = finder.findRequiredView(source, 2131232274, "field 'mLlCaptcha'");
    target.mLlCaptcha = finder.castView(view, 2131232274, "field 'mLlCaptcha'");
    view = finder.findRequiredView(source, 2131232275, "field 'mTvFirstHeadHint'");
    target.mTvFirstHeadHint = finder.castView(view, 2131232275, "field 'mTvFirstHeadHint'");
    view = finder.findRequiredView(source, 2131232276, "field 'mTvBankSpecial'");
    target.mTvBankSpecial = finder.castView(view, 2131232276, "field 'mTvBankSpecial'");
    // The agreement link is the only click wired here. Every other click handler is set by hand in
    // initView. DebouncingOnClickListener drops taps that arrive in quick succession, so one tap
    // opens one protocol page.
    view = finder.findRequiredView(source, 2131232296, "method 'readProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.readProtocol();
      }
    });
  }

  /**
   * Only clears the fields. The click listener set in bind stays attached to its view.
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
