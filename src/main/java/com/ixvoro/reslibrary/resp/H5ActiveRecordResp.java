/*
 * Tracking record for an H5 activity event: time, source, event name, group and sort, activity
 * identity and type, link type, online window and position.
 */
package com.ixvoro.reslibrary.resp;

/**
 * H5 活动埋点
 *
 */
public class H5ActiveRecordResp {
    public String time;
    public String source;
    public String eventName;
    public String group;
    public String sort;
    public String activeCode;
    public String activeId;
    public String activeName;
    public String activeType;
    public String linkType;

    public long onlineBeginTime;
    public long onlineEndTime;

    public int position;
}
