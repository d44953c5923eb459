/*
 * Pairs a captcha image string with its token.
 */
package com.ixvoro.android.dianjia.model.response;

public class PictrueCaptchModel {
    public String imageStr;
    public String token;
}
