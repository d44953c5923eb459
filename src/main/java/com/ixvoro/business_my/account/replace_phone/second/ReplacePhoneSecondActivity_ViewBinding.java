/*
 * Assigns the five annotated views of ReplacePhoneSecondActivity from the inflated layout by id,
 * and clears them again on unbind.
 */
package com.ixvoro.business_my.account.replace_phone.second;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReplacePhoneSecondActivity_ViewBinding implements Unbinder {
  private ReplacePhoneSecondActivity target;

  @UiThread
  public ReplacePhoneSecondActivity_ViewBinding(ReplacePhoneSecondActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's required-view helper, which fails if the id is
    // missing from the layout or the view has another type; the quoted field name is used in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_replace_phone_second_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_replace_phone_second_et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mTvSendCaptcha = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_replace_phone_second_tv_send_captcha, "field 'mTvSendCaptcha'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_replace_phone_second_tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhoneSecondActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mEtPhone = null;
    target.mEtCaptcha = null;
    target.mTvSendCaptcha = null;
    target.mTvConfirm = null;
  }
}
