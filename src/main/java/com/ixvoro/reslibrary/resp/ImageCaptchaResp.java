/*
 * An image captcha string together with the token that identifies it.
 */
package com.ixvoro.reslibrary.resp;

public class ImageCaptchaResp {
    public String imageStr;
    public String token;
}
