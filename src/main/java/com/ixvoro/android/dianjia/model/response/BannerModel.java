/*
 * Describes one banner: image, app image and size, link type and the several link targets it may
 * use, online window, sort order, category and brand id lists, and sharing and festival fields.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class BannerModel {
    public int linkType;
    public long id;
    public String bannerName;
    public String imageUrl;
    public String url;
    public long propagandisticPageId;
    public String title;
    public String hurl;
    public String keywords;
    public long onlineBeginTime;
    public long onlineEndTime;
    public int imageWidth;
    public int imageHeight;
    public int sort;
    public String appImageUrl;
    /**
     * An int, while the other ids in this class are long.
     */
    public int subjectActivityId;
    public String subjectActivityName;
    public long regulationId;
    public List<Integer> categoryIdList;
    public List<Integer> brandIdList;
    public String homePageRecommType;
    public String newSubjectActivityName;
    public String newSubjectActivityCode;
    public String newSubjectActivityUrl;
    public String shareUrl;
    public long skuId;
    public String propagandisticTitle;
    public String festivalActivityUrl;
    public String festivalActivityName;
}
