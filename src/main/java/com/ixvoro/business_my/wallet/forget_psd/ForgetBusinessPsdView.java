package com.ixvoro.business_my.wallet.forget_psd;

/**
 * Presenter's calls into the reset screen: field reads, error tips and resend countdown control.
 */
public interface ForgetBusinessPsdView  {
    String getPhoneNumber();
    void showDlgTip(String message);
    void startCountDown();
    void finishCountDown();

    String getIdCode();
    String getResetTradeCode();
    String getConfirmTradeCode();
}
