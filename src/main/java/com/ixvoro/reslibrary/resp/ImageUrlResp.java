/*
 * URLs returned for an uploaded image and for its app banner form.
 */
package com.ixvoro.reslibrary.resp;

public class ImageUrlResp {
    //上传 图片返回的
    public String imageUrl;
    public String appBannerUrl;
}
