/*
 * Carries one banner's images and sizes, links, online time window and sort order. It also holds
 * the values used for its jump target: link type, keywords, subject activity, promotional page,
 * SKU, regulation, and category and brand ids.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class BannerModel {
    public long    id;
    public String imageUrl;
    public String shareUrl;
    public String hurl;
    public String url;
    public long    onlineBeginTime;
    public long    onlineEndTime;

    //------------------Banner 跳转------------------------
    public int    linkType;
    public String keywords;

    public int sort;
    public String bannerName;
    public String appImageUrl;
    public int imageHeight;
    public int imageWidth;

    public String festivalActivityName;
    public String festivalActivityUrl;

    // Banner 跳转商项专题活动主题
    public int subjectActivityId;
    public String subjectActivityName;

    // Banner 跳转宣传页
    public long   propagandisticPageId;
    public String propagandisticTitle;

    public String homePageRecommType;

    public String newSubjectActivityCode;
    public String title;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;

    public long skuId;

    public long regulationId;

    /**
     * The ids here are Long, while BannerResp declares the same two lists as Integer. Moving ids
     * between the two classes therefore needs an element-by-element conversion.
     */
    public List<Long> categoryIdList;
    public List<Long> brandIdList;

}
