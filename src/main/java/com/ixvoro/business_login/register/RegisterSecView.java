/*
 * Calls the registration presenter makes on the screen: getters that read phone, captcha and
 * password input, and commands that drive captcha display, dialogs and the description's
 * visibility.
 */
package com.ixvoro.business_login.register;

public interface RegisterSecView {
    void startMsgCaptchaCountdown();

    void setImgCaptcha(String imgCaptcha);

    void showImgCaptcha(String captchaImage);

    String getPhone();

    String getConfirmPassword();

    void setDescriptionVisibility(int visibility);

    void showRegisterSuccessDialog();

    void initView();

    void showToast(String reason);

    String getImgCaptcha();

    String getMsgCaptcha();

    void showPasswordRuleDialog();

    String getPassword();
}
