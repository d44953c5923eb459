/*
 * Describes one banner click for recording: its position, the activity and brand it links to, and
 * the time window it is online.
 */
package com.ixvoro.android.dianjia.model.request;

public class BannerRecordRequestModel {

    public String actionName;
    public String activeCode;
    /**
     * The boxed Long and Integer fields can stay null when unknown, unlike the int position
     * fields, which default to 0.
     */
    public Long activityID;
    public Long brandId;
    public String brandName;
    public int indexs;
    public Integer links;
    public String linksname;
    public int moduleIndex;
    public Long onlineTimeBegin;
    public Long onlineTimeEnd;
    public String title;
}
