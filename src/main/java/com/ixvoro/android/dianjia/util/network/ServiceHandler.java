/*
 * Handles app-wide HTTP status codes posted to this Handler as message codes. A 401 triggers a
 * one-time session teardown, a 500 opens NewLingLiActivity, and other codes are ignored.
 */
package com.ixvoro.android.dianjia.util.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.neighbor.view.NewLingLiActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

public class ServiceHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 401:
                boolean tokenState = Config.getInstance().getTokenState();
                // The token-state flag is set before the data is cleared, so later 401 messages
                // skip the teardown until the flag is reset.
                if (!tokenState) {
                    Config.getInstance().setTokenState(true);
                    Config.getInstance().clearLocalData();

                    ActivityManager.getInstance().tokenExpire();
                }
                break;
            case 500:
                Bundle bundle = new Bundle();
                bundle.putString("gone_layout", "gone_layout");
                ActivityManager.getInstance().junmpTo(NewLingLiActivity.class, true, bundle);
                break;
        }
    }
}
