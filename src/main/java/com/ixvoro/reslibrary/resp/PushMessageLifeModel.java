/*
 * Push payload for a life-category notice: a title, a text and the landType target code.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 生活
 */
public class PushMessageLifeModel {
    /**
     * 充值id 充值楼层id
     */
    public int landType; //0 普通链接，1充值，2生活会员
    public String notificationContent;

    public String notificationTitle;
}
