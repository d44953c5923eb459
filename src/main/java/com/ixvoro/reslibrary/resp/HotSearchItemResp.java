/*
 * One hot search word with its highlight flag, id, jump type and optional new subject target.
 */
package com.ixvoro.reslibrary.resp;

public class HotSearchItemResp {
    public int highlight;
    public int hotWordsId;
    public int jumpType;
    public String hotWords;
    public String newSubjectActivityCode;
    public String newSubjectActivityUrl;
    //补字段
    public String activityName;

}
