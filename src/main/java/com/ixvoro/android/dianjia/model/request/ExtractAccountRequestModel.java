/*
 * Sets up the withdrawal account: the Alipay account, the real name, the phone with captcha, and
 * the payment password.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExtractAccountRequestModel {

    public String alipayAccount;
    public String captcha;
    public String extractAccount;
    public String memberRealName;
    public String paymentPassword;
    public String phoneNumber;
}
