/*
 * Binds LoginActivity's view fields for ButterKnife: bind fills each field from its layout id, and
 * unbind sets the same fields back to null. Each lookup goes through the Finder, which resolves an
 * id against the source object and casts the result to the field's declared type.
 */
package com.ixvoro.android.dianjia.view.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with the quoted field description if the id
   * is absent from the source, and castView converts the found View to the field type. All twelve
   * ids must therefore exist in the layout bound by LoginActivity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Register, "field 'registerTV'");
    target.registerTV = finder.castView(view, R.id.tv_Register, "field 'registerTV'");
    view = finder.findRequiredView(source, R.id.et_Phone, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.et_Phone, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.et_Password, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.et_Password, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.iv_Eye, "field 'eyeIV'");
    target.eyeIV = finder.castView(view, R.id.iv_Eye, "field 'eyeIV'");
    view = finder.findRequiredView(source, R.id.btn_Login, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.btn_Login, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.tv_ForgetPassword, "field 'forgetPasswordTV'");
    target.forgetPasswordTV = finder.castView(view, R.id.tv_ForgetPassword, "field 'forgetPasswordTV'");
    view = finder.findRequiredView(source, R.id.iv_ClearBtn, "field 'clearIV'");
    target.clearIV = finder.castView(view, R.id.iv_ClearBtn, "field 'clearIV'");
    view = finder.findRequiredView(source, R.id.ll_Captcha, "field 'llCaptcha'");
    target.llCaptcha = finder.castView(view, R.id.ll_Captcha, "field 'llCaptcha'");
    view = finder.findRequiredView(source, R.id.et_Captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_Captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.iv_CaptchaClear, "field 'ivCaptchaClear'");
    target.ivCaptchaClear = finder.castView(view, R.id.iv_CaptchaClear, "field 'ivCaptchaClear'");
    view = finder.findRequiredView(source, R.id.iv_Captcha, "field 'ivCaptcha'");
    target.ivCaptcha = finder.castView(view, R.id.iv_Captcha, "field 'ivCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_text_login, "field 'tvTextLogin'");
    target.tvTextLogin = finder.castView(view, R.id.tv_text_login, "field 'tvTextLogin'");
  }

  /**
   * Clears exactly the twelve fields that bind assigned, so that after unbinding the activity
   * holds no references to its views.
   */
  @Override public void unbind(T target) {
    target.registerTV = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.eyeIV = null;
    target.loginBtn = null;
    target.forgetPasswordTV = null;
    target.clearIV = null;
    target.llCaptcha = null;
    target.etCaptcha = null;
    target.ivCaptchaClear = null;
    target.ivCaptcha = null;
    target.tvTextLogin = null;
  }
}
