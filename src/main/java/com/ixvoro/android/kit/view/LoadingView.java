package com.ixvoro.android.kit.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Progress box over an activity while a fragment works; one shows at a time.
 */
public class LoadingView {
    private static ProgressDialog current;

    public static void show(Activity activity, String msg, boolean cancelable) {
        dismissCurrent();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        current = ProgressDialog.show(activity, null, msg, true, cancelable);
    }

    public static void dismissCurrent() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
