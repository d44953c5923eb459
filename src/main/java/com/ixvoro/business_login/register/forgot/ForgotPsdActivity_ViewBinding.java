/*
 * Finds each of the six views by resource id in the given root, assigns them to the activity's
 * fields, and clears those fields again on unbind.
 */
package com.ixvoro.business_login.register.forgot;

import app.res.drawable.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.InfoInputLayout;

public class ForgotPsdActivity_ViewBinding implements Unbinder {
  private ForgotPsdActivity target;

  @UiThread
  public ForgotPsdActivity_ViewBinding(ForgotPsdActivity target, View source) {
    // Kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup must find a view of the given type. The quoted field name identifies the field
    // in the error raised otherwise.
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIlPhone = Utils.findRequiredViewAsType(source, ResourceIds.activity_forgot_il_phone, "field 'mIlPhone'", InfoInputLayout.class);
    target.mIlImgCaptcha = Utils.findRequiredViewAsType(source, ResourceIds.activity_forgot_il_img_captcha, "field 'mIlImgCaptcha'", InfoInputLayout.class);
    target.mIlMsgCaptcha = Utils.findRequiredViewAsType(source, ResourceIds.activity_forgot_il_msg_captcha, "field 'mIlMsgCaptcha'", InfoInputLayout.class);
    target.mIlPassword = Utils.findRequiredViewAsType(source, ResourceIds.activity_forgot_il_password, "field 'mIlPassword'", InfoInputLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, ResourceIds.activity_forgot_tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPsdActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIlPhone = null;
    target.mIlImgCaptcha = null;
    target.mIlMsgCaptcha = null;
    target.mIlPassword = null;
    target.mTvSubmit = null;
  }
}
