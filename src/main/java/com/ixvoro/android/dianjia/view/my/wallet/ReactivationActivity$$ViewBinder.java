/*
 * Connects a ReactivationActivity to the twelve views of its layout and later releases them. bind
 * looks up each view by resource id in the given source through the ButterKnife finder and casts
 * it to the type of the matching field, so every field has to exist in the layout. unbind sets the
 * same twelve fields back to null, so the activity no longer holds the views.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReactivationActivity$$ViewBinder<T extends ReactivationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'mEtIdCard'");
    target.mEtIdCard = finder.castView(view, R.id.et_id_card, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, R.id.et_bank_number, "field 'mEtBankNumber'");
    target.mEtBankNumber = finder.castView(view, R.id.et_bank_number, "field 'mEtBankNumber'");
    view = finder.findRequiredView(source, R.id.et_account_open_bank, "field 'mEtAccountOpenBank'");
    target.mEtAccountOpenBank = finder.castView(view, R.id.et_account_open_bank, "field 'mEtAccountOpenBank'");
    view = finder.findRequiredView(source, R.id.tv_user_account, "field 'mTvUserAccount'");
    target.mTvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'mTvUserAccount'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, R.id.et_captcha, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_btn_captcha, "field 'mTvBtnCaptcha'");
    target.mTvBtnCaptcha = finder.castView(view, R.id.tv_btn_captcha, "field 'mTvBtnCaptcha'");
    view = finder.findRequiredView(source, R.id.ck_agree, "field 'mCkAgree'");
    target.mCkAgree = finder.castView(view, R.id.ck_agree, "field 'mCkAgree'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol'");
    target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_bank_special, "field 'mTvBankSpecial'");
    target.mTvBankSpecial = finder.castView(view, R.id.tv_bank_special, "field 'mTvBankSpecial'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mEtBankNumber = null;
    target.mEtAccountOpenBank = null;
    target.mTvUserAccount = null;
    target.mEtCaptcha = null;
    target.mTvBtnCaptcha = null;
    target.mCkAgree = null;
    target.mTvProtocol = null;
    target.mTvSubmit = null;
    target.mTvBankSpecial = null;
  }
}
