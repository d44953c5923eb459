/*
 * One exhibition activity the user joined. It holds day and sign-in counts, award and amount text,
 * and status codes. It also holds join and activity time ranges as longs alongside display
 * strings, plus the name, logo and activity id.
 */
package com.ixvoro.android.dianjia.model.response;

public class MyExhibitionInfosModel {
    public String days;
    public long today;
    public String awardNum;
    public String amount;
    public String awardUnit;
    public long joinId;
    public int signDays;
    public int noSignDays;
    public int status;
    public int failType;
    public String joinTimeStr;
    public String activeTimeStr;
    public long activeBeginTime;
    public long activeEndTime;
    public long joinBeginTime;
    public long joinEndTime;
    public String activeName;
    public String logoUrl;
    public int enableStatus;
    public int activeStatus;

    public long inStoreVisualsActiveId;
}
