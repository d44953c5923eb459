/*
 * Connects ForgotPasswordActivity's view fields to the views in its layout. bind looks up each id
 * in the source through the Finder, casts the view to the field's type and stores it on the
 * target. unbind clears the same fields. bind can only succeed after the layout holding these ids
 * is in place, because every lookup is required.
 */
package com.ixvoro.android.dianjia.view.user.password;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The type parameter lets one binder fill ForgotPasswordActivity or any subclass of it.
 */
public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails, naming the quoted field, when an id is absent from source, and
     * castView then checks the view against the field's declared type. The ten lookups do not
     * depend on each other, so their order only decides which missing view is reported first.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view =
                (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolBar'");
        view = (View) finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
        target.phoneEdit = (EditText) finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
        view = (View) finder.findRequiredView(source, R.id.captcha_edit, "field 'captchaEdit'");
        target.captchaEdit = (EditText) finder.castView(view, R.id.captcha_edit, "field 'captchaEdit'");
        view = (View) finder.findRequiredView(source, R.id.getcaptcha_btn, "field 'getCaptchaBtn'");
        target.getCaptchaBtn = (TextView) finder.castView(view, R.id.getcaptcha_btn, "field 'getCaptchaBtn'");
        view = (View) finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
        target.passwordEdit = (EditText) finder.castView(view, R.id.password_edit, "field 'passwordEdit'");
        view = (View) finder.findRequiredView(source, R.id.setpassword_see_iv, "field 'seePasswordIV'");
        target.seePasswordIV = (ImageView) finder.castView(view, R.id.setpassword_see_iv, "field 'seePasswordIV'");
        view = (View) finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.loginBtn = (TextView) finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view = (View) finder.findRequiredView(source, R.id.ll_captch, "field 'llCaptch'");
        target.llCaptch = (LinearLayout) finder.castView(view, R.id.ll_captch, "field 'llCaptch'");
        view = (View) finder.findRequiredView(source, R.id.et_captch, "field 'etCaptch'");
        target.etCaptch = (EditText) finder.castView(view, R.id.et_captch, "field 'etCaptch'");
        view = (View) finder.findRequiredView(source, R.id.iv_captch, "field 'ivCaptch'");
        target.ivCaptch = (ImageView) finder.castView(view, R.id.iv_captch, "field 'ivCaptch'");

    }

    /**
     * Clears the ten fields that bind set, so the target no longer holds references to its views.
     */
    @Override
    public void unbind(T target) {
        target.toolBar = null;
        target.phoneEdit = null;
        target.captchaEdit = null;
        target.getCaptchaBtn = null;
        target.passwordEdit = null;
        target.seePasswordIV = null;
        target.loginBtn = null;
        target.llCaptch = null;
        target.etCaptch = null;
        target.ivCaptch = null;

    }
}
