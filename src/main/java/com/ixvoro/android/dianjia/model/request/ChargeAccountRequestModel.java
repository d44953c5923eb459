/*
 * Sends a charge amount as a string, with a payment password, phone number and captcha.
 */
package com.ixvoro.android.dianjia.model.request;

public class ChargeAccountRequestModel {

    public String captcha;
    public String chargeAmount;
    public String paymentPassword;
    public String phoneNumber;
}
