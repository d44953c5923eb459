/*
 * Checks the first step of a forced payment-password reset: phone with captcha and a security
 * question answer.
 */
package com.ixvoro.android.dianjia.model.request;

/**
 * 强制重置支付密码第一步
 */
public class ForceResetPaymentPasswordStepFirstModel {

    public String captcha;
    public String phoneNumber;
    public String securityAnswer;
    public long securityQuestionId;
}
