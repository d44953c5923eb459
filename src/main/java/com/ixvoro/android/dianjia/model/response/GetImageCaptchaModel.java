package com.ixvoro.android.dianjia.model.response;

public class GetImageCaptchaModel {

    /**
     * imageStr : 图片的编码串
     * token : 校验标识
     */

    public String imageStr;
    public String token;
}
