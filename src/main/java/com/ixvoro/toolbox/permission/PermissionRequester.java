/*
 * Builder that collects permission names and a callback, then hands them to
 * PermissionProxyActivity. Use create, setPermissions and setCallback, then start. It also holds a
 * static PermissionMonitor slot with get, set and clear accessors.
 */
package com.ixvoro.toolbox.permission;

import android.content.Context;

import com.ixvoro.reslibrary.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import app.settings.AppSettings;

public class PermissionRequester {

    private Context context;
    private PermissionCallback callback;
    private String[] permissions;
    /**
     * Static, so one monitor is shared by every requester until clearMonitor or another
     * setMonitor.
     */
    private static PermissionMonitor monitor;

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester create(Context context) {
        return new PermissionRequester(context);
    }

    public static PermissionMonitor getMonitor() {
        return monitor;
    }

    public static void setMonitor(PermissionMonitor permissionMonitor) {
        monitor = permissionMonitor;
    }

    public static void clearMonitor() {
        if (monitor != null) {
            monitor = null;
        }
    }

    public PermissionRequester setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Null or empty permissions do nothing; a missing callback is reported to the analytics
     * service and nothing is launched, so no callback fires in either case.
     */
    public void start() {
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        if (callback == null) {
            MobclickAgent.reportError(BaseApplication.getInstance(), "手机号：" + AppSettings.getInstance().getUserPhone());
            return;
        }

        PermissionProxyActivity.launch(context, permissions, callback);
    }

}
