/*
 * Callbacks the replace-phone presenter uses to read input and drive the captcha UI.
 */
package com.ixvoro.business_my.account.replace_phone;

public interface ReplacePhoneView {
    String getOldPhone();
    String getCaptcha();
    void startCaptchaCountdown();
    void cancelCaptchaCountdown();
    void showDlgTip(String message);
}
