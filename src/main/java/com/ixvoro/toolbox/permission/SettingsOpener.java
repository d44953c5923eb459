/*
 * Opens a screen where the user can change this app's permissions, picking a vendor permission
 * page by Build.MANUFACTURER and falling back to the standard app details screen. openSettings
 * either starts the screen for a result, when given a non-negative request code and an
 * AppCompatActivity context, or starts it plainly. Huawei and vivo pages are always started
 * plainly and set pendingReturn, which callers read with isPendingReturn and reset with
 * clearPendingReturn.
 */
package com.ixvoro.toolbox.permission;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsOpener {

    private Context context;
    /**
     * Set for vendor pages started without a result. clearPendingReturn resets it, and so does a
     * start that fails without a fallback.
     */
    private boolean pendingReturn;

    private SettingsOpener(Context context) {
        this.context = context;
    }

    public static SettingsOpener create(Context context) {
        return new SettingsOpener(context);
    }

    public void clearPendingReturn() {
        pendingReturn = false;
    }

    public void openSettings(int requestCode) {
        if (context == null) {
            return;
        }

        // Local codes for the manufacturer switch; -1 covers any unmatched brand, which takes the
        // default branch.
        final int HUAWEI = 0;
        final int VIVO = 1;
        final int MEIZU = 2;
        final int XIAOMI = 3;
        final int OPPO = 4;
        int manufacturer = -1;
        // The string switch is exact and case-sensitive, so for example "Huawei" or "xiaomi" would
        // not match and would get the default page.
        switch (Build.MANUFACTURER) {
            case "HUAWEI":
                manufacturer = HUAWEI;
                break;
            case "vivo":
                manufacturer = VIVO;
                break;
            case "Meizu":
                manufacturer = MEIZU;
                break;
            case "Xiaomi":
                manufacturer = XIAOMI;
                break;
            case "OPPO":
                manufacturer = OPPO;
                break;
        }

        Intent intent = null;
        switch (manufacturer) {
            case HUAWEI:
                // 华为
                requestCode = -1;
                // With requestCode forced to -1, the page starts without a result, so
                // pendingReturn is the only trace of the launch left for the caller.
                pendingReturn = true;
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("packageName", context.getPackageName());
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                break;
            case VIVO:
                // VIVO
                requestCode = -1;
                pendingReturn = true;
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("packageName", context.getPackageName());
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
                break;
            case MEIZU:
                // 魅族
                intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                break;
            case XIAOMI:
                // 小米
            case OPPO:
                // OPPO
            default:
                // Xiaomi and OPPO fall through to here and get the same app details screen as
                // unknown brands, opened on this package.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                break;
        }
        try {
            // A request code of 0 or more needs context to be an AppCompatActivity, since it is
            // cast for startActivityForResult; for example, 5 starts for a result, while -1 starts
            // plainly.
            if (requestCode > -1) {
                ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Only a missing or refused activity falls back to app details. This second start is
            // outside the try, so its failures propagate.
            if (e instanceof ActivityNotFoundException || e instanceof SecurityException) {
                Intent appDetailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appDetailIntent.setData(Uri.parse("package:" + context.getPackageName()));
                if (requestCode > -1) {
                    ((AppCompatActivity) context).startActivityForResult(appDetailIntent, requestCode);
                } else {
                    context.startActivity(appDetailIntent);
                }
            } else {
                // Any other failure means nothing opened, so the flag set for Huawei or vivo is
                // dropped.
                pendingReturn = false;
            }
            e.printStackTrace();
        }
    }

    public boolean isPendingReturn() {
        return pendingReturn;
    }

}
