/*
 * Declares what the presenter needs from its screen: reading form inputs and flags, writing the
 * identity number with a cursor index, and callbacks that move the screen forward after captcha,
 * identity, verification and password requests.
 */
package com.ixvoro.business_my.account.open_balance;

import com.ixvoro.reslibrary.resp.MemberIdentityResp;

public interface OpenBalanceView {
    void onCaptchaSent();
    void hideKeyboard();
    void resetForm();
    void goToNextStep();
    void onPaymentPasswordSet();

    String getPaymentPassword();
    String getConfirmPassword();
    String getRealName();
    String getIdentityNumber();
    String getCaptcha();

    boolean isCaptchaRequired();
    boolean isProtocolAgreed();
    boolean shouldFetchMemberIdentity();

    void setIdentityNumber(String value, int cursor);
    void fillMemberIdentity(MemberIdentityResp memberIdentityResp);
}
