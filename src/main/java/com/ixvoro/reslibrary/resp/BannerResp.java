/*
 * Repeats BannerModel field for field, except that categoryIdList and brandIdList hold Integer
 * elements instead of Long.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class BannerResp {
    public long id;
    public String imageUrl;
    public String shareUrl;
    public String hurl;
    public String url;
    public long onlineBeginTime;
    public long onlineEndTime;

    //------------------Banner 跳转------------------------
    public int linkType;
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
    public long propagandisticPageId;
    public String propagandisticTitle;

    public String homePageRecommType;

    public String newSubjectActivityCode;
    public String title;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;

    public long skuId;

    public long regulationId;

        /**
         * Integer elements cannot hold values beyond the int range, which BannerModel's Long lists
         * can. A list of one type cannot be assigned to the other without converting each element.
         */
        public List<Integer> categoryIdList;
        public List<Integer> brandIdList;

}
