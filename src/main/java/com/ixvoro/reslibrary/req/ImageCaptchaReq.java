/*
 * Carries the member name for a captcha request. LoginCaptchaReq extends this class and adds a
 * token.
 */
package com.ixvoro.reslibrary.req;

public class ImageCaptchaReq {
  //手机号
  public String memberName;
}
