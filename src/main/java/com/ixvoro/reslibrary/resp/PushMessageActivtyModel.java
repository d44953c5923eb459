/*
 * Push payload for an activity notification. It holds a title and text, plus the H5, new-subject,
 * festival, keyword and page-id fields that notificationLinkType chooses between when the message
 * is opened.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;

/**
 * 活动
 */
public class PushMessageActivtyModel implements Serializable {
    /**
     * Kept fixed at -1, so Java serialization stays compatible only while this value is left
     * unchanged.
     */
    private static final long serialVersionUID = -1L;

    public String notificationTitle; //通知标题
    public String notificationContent; //通知内容
    public String h5Url;
    public String h5Title;
    public int notificationLinkType; //0普通H5页面 10为新专题页面
    public String newSubjectActivityUrl; //	新专题的链接地址
    public String newSubjectActivityName; //	新专题活动名称
    public String festivalActivityUrl; //	节日活动主页链接地址
    public String festivalActivityName; //	节日活动主页名称
    public String keywords; //	关键字
    public long propagandisticPageId; //专题ID
    public int subjectActivityId; //专题活动ID



}
