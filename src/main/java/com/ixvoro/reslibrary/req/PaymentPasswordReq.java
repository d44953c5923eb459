package com.ixvoro.reslibrary.req;

/**
 * 设置/重置账户密码
 */
public class PaymentPasswordReq {
  //手机号码
  public String phoneNumber;
  //6位账户密码
  public String newPaymentPassword;
  //6位账户密码
  public String oldPaymentPassword;
  //验证码
  public String captcha;
}
