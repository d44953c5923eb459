/*
 * Activity that asks for runtime permissions on behalf of a caller and reports the outcome through
 * a static PermissionCallback. launch stores the callback and starts the activity with the
 * permission names as an extra. onCreate reports success at once when all are already held or the
 * platform is older than Marshmallow, and otherwise shows the request. onRequestPermissionsResult
 * then passes each result to handleResults, which reports and finishes. The static callback is
 * cleared in onDestroy unless the activity is being recreated.
 */
package com.ixvoro.toolbox.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import app.settings.AppSettings;

public class PermissionProxyActivity extends AppCompatActivity {

    /**
     * Shared between the static launch and the running instance; a later launch overwrites it.
     */
    private static PermissionCallback callback;

    /**
     * results[i] holds the rationale flag: a denied permission that still allows a rationale goes
     * to onDenied, one without it to onPermanentlyDenied. For example, three permissions that come
     * back granted, denied and denied, with flags false, true and false, give onDenied for the
     * second, onPermanentlyDenied for the third and no onAllGranted, since only 1 of 3 was
     * granted.
     */
    private void handleResults(@NonNull String[] permissions, int[] grantResults, boolean[] results) {
        int count = permissions.length;
        int granted = 0;
        for (int i = 0; i < count; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (results[i]) {
                    if (!checkCallbackMissing()) {
                        callback.onDenied(permissions[i]);
                    }
                } else {
                    if (!checkCallbackMissing()) {
                        callback.onPermanentlyDenied(permissions[i]);
                    }
                }
            } else {
                granted++;
            }
        }

        // Fires only if every entry was granted. Empty arrays mean the system interrupted the
        // request: nothing was granted, so each asked permission is reported as denied.
        if (count == 0) {
            for (String permission : getIntent().getStringArrayExtra("permissions")) {
                if (!checkCallbackMissing()) {
                    callback.onDenied(permission);
                }
            }
        } else if (granted == count && !checkCallbackMissing()) {
            callback.onAllGranted();
        }
        finish();
    }

    /**
     * Returns true when no callback is set, after reporting that to the analytics service with the
     * stored user phone number; every callback call here is guarded by it.
     */
    public boolean checkCallbackMissing() {
        if (callback == null) {
            MobclickAgent.reportError(BaseApplication.getInstance(), "手机号：" + AppSettings.getInstance().getUserPhone());
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Recreated while the request is showing: its results come to this instance, so it is not
        // asked again.
        if (!intent.hasExtra("permissions") || savedInstanceState != null) {
            return;
        }

        // Before Marshmallow, permissions are granted at install time, so success is reported at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = intent.getStringArrayExtra("permissions");
            if (permissions != null) {
                int granted = 0;
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        granted++;
                    }
                }

                // Nothing left to ask: report success and close without a dialog.
                if (granted == permissions.length) {
                    if (!checkCallbackMissing()) {
                        callback.onAllGranted();
                    }
                    finish();
                } else {
                    // Request code 100 is the one onRequestPermissionsResult filters on.
                    requestPermissions(permissions, 100);
                }
            }
        } else {
            if (!checkCallbackMissing()) {
                callback.onAllGranted();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference releases the caller once this activity ends; a
        // configuration change keeps it for the recreated activity.
        if (callback != null && !isChangingConfigurations()) {
            callback = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Read after the dialog: a denied permission for which the system no longer offers a
            // rationale is treated as permanently denied.
            boolean[] results = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }
            handleResults(permissions, grantResults, results);
        }
    }

    public static void launch(Context context, String[] permissions, PermissionCallback permissionCallback) {
        callback = permissionCallback;
        Intent intent = new Intent(context, PermissionProxyActivity.class);
        intent.putExtra("permissions", permissions);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
