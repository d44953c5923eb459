/*
 * Login captcha check result: the inherited image and token plus a flag saying whether a captcha
 * is needed.
 */
package com.ixvoro.reslibrary.resp;

public class LoginCaptchaResp extends ImageCaptchaResp {

    /**
     * 用户是否需要图片验证码才能登录，当用户登录次数超过某个阈值后，
     * 该字段为1，在用户登录时，需要展示图片验证码，否则该字段为0，用户可正常登录
     */
    public int needCaptcha;

    /**
     * Also prints the inherited image and token fields, so the full image string appears in the
     * output.
     */
    @Override
    public String toString() {
        return "LoginCaptchaResp{" +
                "imageStr='" + imageStr + '\'' +
                ", needCaptcha=" + needCaptcha +
                ", token='" + token + '\'' +
                '}';
    }
}
