/*
 * Resets the login password using the phone number and a captcha.
 */
package com.ixvoro.android.dianjia.model.request;

public class ForgetPasswordModel {

    public String captcha;
    // 手机号
    public String mobilePhone;
    public String newPassword;
}
