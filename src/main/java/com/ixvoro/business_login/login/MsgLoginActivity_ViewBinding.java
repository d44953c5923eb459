/*
 * ButterKnife binding for MsgLoginActivity. The constructor looks up nine views by id in the given
 * source view, checks the type of each and writes them into the activity's fields, and unbind
 * clears those fields again. Each instance can be unbound only once, because target also serves as
 * the flag that says the bindings are still live.
 */
package com.ixvoro.business_login.login;

import app.res.drawable.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.InfoInputLayout;

public class MsgLoginActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while the views are bound, and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private MsgLoginActivity target;

  @UiThread
  public MsgLoginActivity_ViewBinding(MsgLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong class, and the quoted
    // field name is used in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_tv_register, "field 'mTvRegister'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_logo, "field 'mIvLogo'", ImageView.class);
    target.mIlPhone = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_il_phone, "field 'mIlPhone'", InfoInputLayout.class);
    target.ivClearImg = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_clear_img, "field 'ivClearImg'", ImageView.class);
    target.mIlMsgCaptcha = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_il_msg_captcha, "field 'mIlMsgCaptcha'", InfoInputLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvPasswordLogin = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_tv_password_login, "field 'mTvPasswordLogin'", TextView.class);
    target.mTvPrivateProtocol = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_login_tv_private_protocol, "field 'mTvPrivateProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLoginActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvRegister = null;
    target.mIvLogo = null;
    target.mIlPhone = null;
    target.ivClearImg = null;
    target.mIlMsgCaptcha = null;
    target.mTvLogin = null;
    target.mTvPasswordLogin = null;
    target.mTvPrivateProtocol = null;
  }
}
