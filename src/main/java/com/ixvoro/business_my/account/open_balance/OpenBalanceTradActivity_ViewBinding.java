/*
 * Binds each view field of OpenBalanceTradActivity to its view under a given root, and later
 * clears those fields. The constructor must run first, on the UI thread, with a root that holds
 * every listed id. unbind is then called once; afterwards the activity's view fields are null and
 * the binding no longer refers to the activity.
 */
package com.ixvoro.business_my.account.open_balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OpenBalanceTradActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null value marks the binding as cleared, which is
   * how unbind detects a second call.
   */
  private OpenBalanceTradActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. A missing id or
   * wrong type fails at once with an exception naming the field, so a layout that drops or retypes
   * one of these ids breaks the screen when it is bound, not later.
   */
  @UiThread
  public OpenBalanceTradActivity_ViewBinding(OpenBalanceTradActivity target, View source) {
    this.target = target;

    // Ids come from BusinessMyViewIds; the quoted field description is only used in the failure
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_hint, "field 'mTvHint'", TextView.class);
    target.mIvFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_iv_first, "field 'mIvFirst'", ImageView.class);
    target.mIvSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_iv_second, "field 'mIvSecond'", ImageView.class);
    target.mTvHeadHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_head_hint, "field 'mTvHeadHint'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTvFirstHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_first_hint, "field 'mTvFirstHint'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtIdenticalNum = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_et_identical_num, "field 'mEtIdenticalNum'", EditText.class);
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mTvBtnGetCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_btn_get_captcha, "field 'mTvBtnGetCaptcha'", TextView.class);
    target.mLlCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_ll_captcha, "field 'mLlCaptcha'", LinearLayout.class);
    target.mCbAgreeProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_cb_agree_protocol, "field 'mCbAgreeProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_next_step, "field 'mTvNextStep'", TextView.class);
    target.mLlFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_ll_first, "field 'mLlFirst'", LinearLayout.class);
    target.mEtSettingPassword = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_et_setting_password, "field 'mEtSettingPassword'", EditText.class);
    target.mEtConfrimPassword = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_et_confrim_password, "field 'mEtConfrimPassword'", EditText.class);
    target.mTvBtnSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    target.mLlSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_ll_second, "field 'mLlSecond'", LinearLayout.class);
    target.mLlAgree = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_open_balance_trade_ll_agree, "field 'mLlAgree'", LinearLayout.class);
  }

  /**
   * May run at most once, and a second call throws IllegalStateException. Subclasses that override
   * it must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenBalanceTradActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind finds null and fails fast.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line here, or the activity keeps that view after unbinding.
    target.toolbar = null;
    target.mTvHint = null;
    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mTvHeadHint = null;
    target.mLlHead = null;
    target.mTvFirstHint = null;
    target.mEtRealName = null;
    target.mEtIdenticalNum = null;
    target.mTvUserAccount = null;
    target.mEtCaptcha = null;
    target.mTvBtnGetCaptcha = null;
    target.mLlCaptcha = null;
    target.mCbAgreeProtocol = null;
    target.mTvProtocol = null;
    target.mTvNextStep = null;
    target.mLlFirst = null;
    target.mEtSettingPassword = null;
    target.mEtConfrimPassword = null;
    target.mTvBtnSubmit = null;
    target.mLlSecond = null;
    target.mLlAgree = null;
  }
}
