/*
 * Abstract listener told, per permission, of a grant or denial along with an int track.
 */
package com.ixvoro.toolbox.permission;

/**
 * 监听权限授予或拒绝
 */
public abstract class PermissionMonitor {

    public abstract void onPermissionGranted(String permission, int track);
    public abstract void onPermissionDenied(String permission, int track);

}
