/*
 * Title and text of a message-center push.
 */
package com.ixvoro.android.dianjia.model.response;

public class PushMessageCenterModel {
    public String  notificationTitle;
    public String notificationContent;
}
