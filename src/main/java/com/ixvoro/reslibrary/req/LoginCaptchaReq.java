/*
 * Adds a token to the member name inherited from ImageCaptchaReq.
 */
package com.ixvoro.reslibrary.req;

public class LoginCaptchaReq extends ImageCaptchaReq {
  //token 校验
  public String token;
}
