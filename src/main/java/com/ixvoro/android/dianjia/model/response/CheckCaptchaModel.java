/*
 * Whether a captcha is needed, as an int, with an image string and a token.
 */
package com.ixvoro.android.dianjia.model.response;

public class CheckCaptchaModel {
    public int needCaptcha;
    public String imageStr;
    public String token;
}
