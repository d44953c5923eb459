/*
 * Declares what a password-reset screen must supply to its caller: the phone, both captcha inputs
 * and the new password, plus countdown, captcha-refresh and message display actions.
 */
package com.ixvoro.business_login.register.forgot;

public interface ForgotPasswordView {

    String getPhone();

    String getImgCaptcha();

    String getMsgCaptcha();

    String getPassword();

    void startCountdown();

    void refreshCaptcha();

    void showImgCaptcha(String imgCaptcha);

    void setImgCaptcha(String imgCaptcha);

    void initView();

    void showTipDialog(String message);

    void showMessage(String message);

}
