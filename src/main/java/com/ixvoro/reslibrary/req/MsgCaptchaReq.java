package com.ixvoro.reslibrary.req;

/**
 * mobilePhone	String	是
 * captcha	t	string	是	手机验证码
 */
public class MsgCaptchaReq {
    /**
     * All three fields are strings and default to null.
     */
    public String mobilePhone;
    public String captcha;
    public String token;
}
