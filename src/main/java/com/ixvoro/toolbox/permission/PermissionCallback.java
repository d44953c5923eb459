/*
 * Outcome of a permission request: all granted, or a per-permission denial, temporary or
 * permanent.
 */
package com.ixvoro.toolbox.permission;

public interface PermissionCallback {

    void onAllGranted();

    /**
     * 某个权限被拒绝
     * @param permission 权限名称
     */
    void onDenied(String permission);

    void onPermanentlyDenied(String permission);

}
