// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat.ZhugeSDK). Analytics is not rebuilt: events and
// user profiles are only written to the log through the SDK's own Logger (vendored in com.zhuge.analysis.logging),
// nothing is sent anywhere.
package com.zhuge.analysis.stat;

import android.content.Context;

import com.zhuge.analysis.logging.Logger;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Logger.logAtLevel(TAG, "init");
    }

    public void initWithParam(Context context, ZhugeParam param) {
        Logger.logAtLevel(TAG, "init, channel " + param.appChannel);
    }

    public void identify(Context context, String userId, JSONObject properties) {
        Logger.logAtLevel(TAG, "identify " + userId + " " + properties);
    }

    public void track(Context context, String eventName) {
        Logger.logAtLevel(TAG, "track " + eventName);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Logger.logAtLevel(TAG, "track " + eventName + " " + properties);
    }

    public void flush(Context context) {
        Logger.logAtLevel(TAG, "flush");
    }
}
