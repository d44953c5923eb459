/*
 * Changes the payment password, giving the old and new values, checked with phone and captcha.
 */
package com.ixvoro.android.dianjia.model.request;

public class PaymentPasswordRequestModel {

    public String captcha;
    public String newPaymentPassword;
    public String oldPaymentPassword;

    // 手机号
    public String phoneNumber;
}
