/*
 * Inner page data for a brand activity: title, keywords, activity names and URL, a begin and end
 * time, a banner, and the same 4App link fields as BrandActivityHomeModel.
 */
package com.ixvoro.android.dianjia.model.response;

public class BrandActivityInnerModel {

    public String titleName;
    public String keywords;
    public String newSubjectActivityName;
    public String subjectActivityName;
    public String newSubjectActivityUrl;
    public long innerEndTime;
    public long innerBeginTime;
    public String innerBannerApp;


    public int linkType4App;
    public String url4App;
    public long subjectActivityId4App;
    public long propagandisticPageId4App;
    public String newSubjectActivityCode4App;

}
