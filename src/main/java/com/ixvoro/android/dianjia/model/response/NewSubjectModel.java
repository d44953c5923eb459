/*
 * One promoted subject activity: its promotion title, app page and activity ids, name and URL,
 * image and keywords. It also holds begin and end times, link type, site, activity type and an app
 * URL.
 */
package com.ixvoro.android.dianjia.model.response;

public class NewSubjectModel {

    public String propagandTitle;
    public int propagandisticPageId4App;
    public int subjectActivityId4App;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;

    public String appImageUrl;
    public String keywords;
    public long beginTime;
    public long endTime;
    public int linkType4App;
    public int site;

    public int activityType;
    public String url4App;
}
