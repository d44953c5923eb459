/*
 * Assigns each view field of a RegisterSecActivity from the source hierarchy, looked up by id and
 * checked against its type. unbind clears all of them again.
 */
package com.ixvoro.business_login.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.res.R;

import com.ixvoro.reslibrary.widget.InfoInputLayout;

public class RegisterSecActivity_ViewBinding implements Unbinder {
    private RegisterSecActivity target;

    @UiThread
    public RegisterSecActivity_ViewBinding(RegisterSecActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type. A layout change therefore fails here rather than leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIlPhone = Utils.findRequiredViewAsType(source, R.id.register_sec_il_phone, "field 'mIlPhone'", InfoInputLayout.class);
        target.mIlMsgCaptcha = Utils.findRequiredViewAsType(source, R.id.register_sec_il_msg_captcha, "field 'mIlMsgCaptcha'", InfoInputLayout.class);
        target.mIlImgCaptcha = Utils.findRequiredViewAsType(source, R.id.register_sec_il_img_captcha, "field 'mIlImgCaptcha'", InfoInputLayout.class);
        target.mIlPassword = Utils.findRequiredViewAsType(source, R.id.register_sec_il_password, "field 'mIlPassword'", InfoInputLayout.class);
        target.mIlConfirmPassword = Utils.findRequiredViewAsType(source, R.id.register_sec_il_confirm_password, "field 'mIlConfirmPassword'", InfoInputLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.register_sec_tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.register_sec_tv_desc, "field 'tvDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSecActivity target = this.target;
        // unbind works only once: target is set to null before the fields are cleared, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mIlPhone = null;
        target.mIlMsgCaptcha = null;
        target.mIlImgCaptcha = null;
        target.mIlPassword = null;
        target.mIlConfirmPassword = null;
        target.tvSubmit = null;
        target.tvDescription = null;
    }
}
