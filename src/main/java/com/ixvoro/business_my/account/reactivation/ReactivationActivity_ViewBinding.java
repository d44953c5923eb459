/*
 * Attaches ReactivationActivity's nine annotated view fields to views found by id in the source
 * view, and releases them in unbind. Each lookup requires the view to exist and have the declared
 * type. A missing id or a wrong type throws during binding, before initViews runs. unbind nulls
 * the same nine fields and clears its own target reference, so it can run only once.
 */
package com.ixvoro.business_my.account.reactivation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReactivationActivity_ViewBinding implements Unbinder {
  private ReactivationActivity target;

  @UiThread
  public ReactivationActivity_ViewBinding(ReactivationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_et_id_card, "field 'mEtIdCard'", EditText.class);
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mTvBtnCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_tv_btn_captcha, "field 'mTvBtnCaptcha'", TextView.class);
    // The agreement box must be a CheckBox, because initViews sets a checked-change listener on it
    // and isAgreeChecked reads its state.
    target.mCkAgree = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_ck_agree, "field 'mCkAgree'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reactivation_tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactivationActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field of the activity reads as null.
    target.toolbar = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mTvUserAccount = null;
    target.mEtCaptcha = null;
    target.mTvBtnCaptcha = null;
    target.mCkAgree = null;
    target.mTvProtocol = null;
    target.mTvSubmit = null;
  }
}
