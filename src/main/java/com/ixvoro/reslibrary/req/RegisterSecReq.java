package com.ixvoro.reslibrary.req;

/**
 *
 * username	String	是	用户名
 * password	String	是	密码
 * captcha	String	是	手机验证码
 *
 */
public class RegisterSecReq extends RegisterFirReq{
  /**
   * Adds account and captcha fields on top of everything in RegisterFirReq.
   */
  public String username;
  public String password;
  public String captcha;
}
