/*
 * Summary of one notice category: the latest notice time and text, a title, an image, a new flag
 * and a new-notice count.
 */
package com.ixvoro.android.dianjia.model.response;

public class NewNoticeItemModel {
    public long firstNoticeTime;
    public String firstNoticeContent;
    public String title;
    public String imageUrl;
    public int hasNew;
    public int newNoticeCount;
    public int type;    //0是系统消息，5-6都是普通消息
}
