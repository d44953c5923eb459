/*
 * Lets the presenter read the form inputs, show dialogs and run the captcha countdown.
 */
package com.ixvoro.business_my.wallet.modify_psd;

public interface ModifyPsdView {
    String getOldPsd();
    String getConfirmPsd();
    String getPhone();
    String getNewPsd();
    void showDlgTip(String msg);
    void startCountDown();
    void resetCountDown();
    String getCaptcha();
}
