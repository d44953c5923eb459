package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Assigns each bound view field of ReactivationActivity by looking up its view id and casting it
 * to the field's type.
 */
public class ReactivationActivity$$ViewBinder<T extends ReactivationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so every field here must exist in
    // activity_reactivation.
    view = finder.findRequiredView(source, 2131232099, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131232099, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131232098, "field 'mEtName'");
    target.mEtName = finder.castView(view, 2131232098, "field 'mEtName'");
    view = finder.findRequiredView(source, 2131232097, "field 'mEtIdCard'");
    target.mEtIdCard = finder.castView(view, 2131232097, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, 2131232095, "field 'mEtBankNumber'");
    target.mEtBankNumber = finder.castView(view, 2131232095, "field 'mEtBankNumber'");
    view = finder.findRequiredView(source, 2131232094, "field 'mEtAccountOpenBank'");
    target.mEtAccountOpenBank = finder.castView(view, 2131232094, "field 'mEtAccountOpenBank'");
    view = finder.findRequiredView(source, 2131232104, "field 'mTvUserAccount'");
    target.mTvUserAccount = finder.castView(view, 2131232104, "field 'mTvUserAccount'");
    view = finder.findRequiredView(source, 2131232096, "field 'mEtCaptcha'");
    target.mEtCaptcha = finder.castView(view, 2131232096, "field 'mEtCaptcha'");
    view = finder.findRequiredView(source, 2131232100, "field 'mTvBtnCaptcha'");
    target.mTvBtnCaptcha = finder.castView(view, 2131232100, "field 'mTvBtnCaptcha'");
    view = finder.findRequiredView(source, 2131232093, "field 'mCkAgree'");
    target.mCkAgree = finder.castView(view, 2131232093, "field 'mCkAgree'");
    view = finder.findRequiredView(source, 2131232101, "field 'mTvProtocol'");
    target.mTvProtocol = finder.castView(view, 2131232101, "field 'mTvProtocol'");
    view = finder.findRequiredView(source, 2131232103, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, 2131232103, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, 2131232102, "field 'mTvBankSpecial'");
    target.mTvBankSpecial = finder.castView(view, 2131232102, "field 'mTvBankSpecial'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound in bind, so the activity holds no views after unbinding.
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
