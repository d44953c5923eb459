package com.ixvoro.reslibrary.req;

/**
 * mobilePhone	String	是	手机号码
 * newPassword	String	是	会员重置后的密码（加密后数据）
 * captcha	String	是	手机验证码
 */
public class ResetPwdReq {
    /**
     * All fields default to null; no value is checked here.
     */
    public String mobilePhone;
    public String newPassword;
    public String captcha;
}
