package com.ixvoro.android.dianjia.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Umeng events of the older screens.
 */
public class UmengUtil {

    public enum PaymentType {
        AliPay, Cash, POS
    }

    /**
     * Counts a paid order under its payment type, with the points earned as the event's value.
     */
    public static void onPaymentEvent(Context context, PaymentType type, int points) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type.name());
        MobclickAgent.onEventValue(context, "payment", map, points);
    }
}
