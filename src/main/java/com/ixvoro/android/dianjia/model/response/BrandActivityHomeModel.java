/*
 * Home page data for one brand activity: banners, names, benefit text, ids, a begin and end time,
 * a site position, and a separate set of link fields ending in 4App.
 */
package com.ixvoro.android.dianjia.model.response;

public class BrandActivityHomeModel {

    public String homeBannerApp;
    public String brandName;
    public String newSubjectActivityUrl;
    public String titleName;
    public String benefitText;
    public String keywords;
    public long museumId;
    public String newSubjectActivityName;
    public long areaId;
    public long homeEndTime;
    public long homeBeginTime;
    public String subjectActivityName;
    public int homeSite;
    public String newAppBanner;


    public int linkType4App;
    public String url4App;

    public long subjectActivityId4App;
    public long propagandisticPageId4App;
    public String newSubjectActivityCode4App;
}
