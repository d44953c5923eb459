/*
 * Copies views into LoginActivity's fields, one per @BindView, looking each up by resource id with
 * a required-presence and type check. unbind nulls every field and the stored target so the
 * activity no longer holds its views. Bindings can be cleared only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the bindings as
     * already cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredViewAsType fails when the id is missing or the view is a different type. The
        // quoted field name appears in that error.
        loginActivity.tvRegister = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_register, "field 'tvRegister'", TextView.class);
        loginActivity.tvLogin = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_login, "field 'tvLogin'", TextView.class);
        loginActivity.tvUseMsg = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_use_msg, "field 'tvUseMsg'", TextView.class);
        loginActivity.tvForgot = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_forgot, "field 'tvForgot'", TextView.class);
        loginActivity.tvChangeEnv = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_change_env, "field 'tvChangeEnv'", TextView.class);
        loginActivity.mIlPhone = Utils.findRequiredViewAsType(view, ResourceIds.activity_login_il_phone, "field 'mIlPhone'", InfoInputLayout.class);
        loginActivity.mIlPassword = Utils.findRequiredViewAsType(view, ResourceIds.activity_login_il_password, "field 'mIlPassword'", InfoInputLayout.class);
        loginActivity.mIlImagCaptcha = Utils.findRequiredViewAsType(view, ResourceIds.activity_login_il_img_captcha, "field 'mIlImagCaptcha'", InfoInputLayout.class);
        loginActivity.mIvClearImg = Utils.findRequiredViewAsType(view, ResourceIds.activity_login_clear_img, "field 'mIvClearImg'", ImageView.class);
        loginActivity.mTvPrivateProtocol = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_private_protocol, "field 'mTvPrivateProtocol'", TextView.class);
        loginActivity.mTvPhoneAuth = Utils.findRequiredViewAsType(view, ResourceIds.login_tv_phone_auth, "field 'mTvPhoneAuth'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // Clearing target before the fields makes any later unbind call reach the exception below.
        if (loginActivity != null) {
            this.target = null;
            loginActivity.tvRegister = null;
            loginActivity.tvLogin = null;
            loginActivity.tvUseMsg = null;
            loginActivity.tvForgot = null;
            loginActivity.tvChangeEnv = null;
            loginActivity.mIlPhone = null;
            loginActivity.mIlPassword = null;
            loginActivity.mIlImagCaptcha = null;
            loginActivity.mIvClearImg = null;
            loginActivity.mTvPrivateProtocol = null;
            loginActivity.mTvPhoneAuth = null;
            return;
        }
        // A second unbind lands here because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
