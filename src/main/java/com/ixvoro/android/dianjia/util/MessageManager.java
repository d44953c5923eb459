package com.ixvoro.android.dianjia.util;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.service.GetUnreadNoticeCountService;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.HashMap;

/**
 * Keeps the member's unread message count. Each read returns the last known count and asks the
 * server for a fresh one; a new count is sent to every older screen under UNREAD_MESSAGE.
 */
public class MessageManager {

    public static final String UNREAD_MESSAGE = "com.ixvoro.android.dianjia.util.unreadmessage";

    private static int unreadNumber;

    public static int getUnReadMessageNumber() {
        if (Config.getInstance().getUserModel() != null) {
            new GetUnreadNoticeCountService(new GetUnreadNoticeCountService.GetUnreadNoticeCountListener() {
                @Override
                public void onSuccess(int unreadCount) {
                    setUnreadNumber(unreadCount);
                }

                @Override
                public void onFail(String message) {
                }
            }).sendRequest();
        }
        return unreadNumber;
    }

    public static void setUnreadNumber(int number) {
        unreadNumber = number;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(UNREAD_MESSAGE, number);
        ActivityManager.getInstance().setMessage(map);
    }
}
