/*
 * Title, text and landing choice of a push.
 */
package com.ixvoro.android.dianjia.model.response;

public class PushMessageLifeModel {
    public String notificationTitle;
    public String notificationContent;
    public int landType; //0 跳转直播  1 跳转App
}
