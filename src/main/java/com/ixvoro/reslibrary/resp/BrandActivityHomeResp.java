/*
 * Describes one brand activity entry: the brand name, banner images, a home display time window,
 * and app link settings. It also names the subject activity, promotional page or URL that the
 * entry's link values refer to.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 品牌馆活动馆数据
 * */
public class BrandActivityHomeResp {

    public String brandName;
    public String homeBannerApp;
    public long homeBeginTime;
    public long homeEndTime;
    public String keywords;
    public int linkType4App;
    public long museumId;
    public String newAppBanner;
    public long propagandisticPageId4App;
    public long subjectActivityId4App;
    public String url4App;
    public String titleName;
    /**
     * 0：商5.0下主页；1：权益页；2：每周特卖；3：新品
     */
    public int homeSite;
    /**
     * Has the same name as the areaId field on BrandMuseumResp, which holds a list of these
     * entries in newBannerList.
     */
    public long areaId;
    public String benefitText;

    public String subjectActivityName;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;


    public String newSubjectActivityCode4App;
}
