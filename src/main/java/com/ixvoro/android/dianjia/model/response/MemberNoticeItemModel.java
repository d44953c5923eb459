/*
 * One member notice with a date, title, content and int type.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

public class MemberNoticeItemModel {
    public Date noticeDate;
    public String title;
    public String content;
    public int noticeType;
}
