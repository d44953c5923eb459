package com.ixvoro.reslibrary.resp;

/**
 * 获取 验证码信息
 *
 */
public class GetImageCaptchaModel {
    /**
     * 图片的base64编码字符串
     */
    public String imageStr;
    /**
     * 验证码的唯一标识，在用户获取验证码和抛出验证码时都需要该唯一标识
     * 获取短信验证码时，请求体为{"token":"XXXXXX","mobile":"XXXXX","captcha":"XXXXXX"}
     */
    public String token;
}
