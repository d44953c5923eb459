/*
 * Records the current connection type as a string in AppSettings on each broadcast received,
 * logging it under a shared tag. A Wi-Fi connection that follows a stored mobile state is saved as
 * a mobile-to-Wi-Fi transition. A missing ConnectivityManager, no active network or an unconnected
 * network each save the disconnected state.
 */
package com.ixvoro.toolbox.business.install;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.settings.AppSettings;
import app.log.AppLogger;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("MissingPermission")
    public void onReceive(Context context, Intent intent) {
        // 获取ConnectivityManager对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // 获取当前活动的网络信息
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    // 有网络连接
                    String networkType = activeNetwork.getTypeName();
                    if ("WIFI".equalsIgnoreCase(networkType)) {
                        // The transition is written only when the stored value is plain mobile, so
                        // a second Wi-Fi broadcast in a row replaces the transition with plain
                        // Wi-Fi.
                        if ("NETWORK_TYPE_MOBILE".equals(AppSettings.getInstance().getNetworkState())) {
                            AppLogger.logInfoWithTag("版本检测升级", "移动网络 to WiFi");
                            AppSettings.getInstance().setNetworkState("NETWORK_TYPE_MOBILE_TO_WIFI");
                        } else {
                            AppLogger.logInfoWithTag("版本检测升级", "当前为 WiFi 网路");
                            AppSettings.getInstance().setNetworkState("NETWORK_TYPE_WIFI");
                        }
                    } else if ("MOBILE".equalsIgnoreCase(networkType)) {
                        AppLogger.logInfoWithTag("版本检测升级", "当前为 移动网络");
                        AppSettings.getInstance().setNetworkState("NETWORK_TYPE_MOBILE");
                    } else {
                        AppLogger.logInfoWithTag("版本检测升级", "未知网络");
                        AppSettings.getInstance().setNetworkState("NETWORK_TYPE_UNKNOWN");
                    }
                } else {
                    // 无网络连接
                    AppLogger.logInfoWithTag("版本检测升级", "无网络链接");
                    AppSettings.getInstance().setNetworkState("NETWORK_TYPE_DISCONNECT");
                }
                // Returning here keeps the fallback below from overwriting the state just stored.
                return;
            }
        }
        AppLogger.logInfoWithTag("版本检测升级", "无网络链接");
        AppSettings.getInstance().setNetworkState("NETWORK_TYPE_DISCONNECT");
    }
}
