/*
 * Connects WelcomeActivity's splash ImageView to its layout view and releases it again; the
 * constructor must run before the field is used, and unbind may run only once.
 */
package com.ixvoro.android.dianjia.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.dianjia.R;

public class WelcomeActivity_ViewBinding implements Unbinder {

    private WelcomeActivity activity;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity activity, View source) {
        this.activity = activity;
        activity.ivLauncher = Utils.findRequiredViewAsType(source, R.id.activity_welcome_launcher_img, "field 'ivLauncher'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity activity = this.activity;
        // A second unbind throws, since the activity reference is cleared by the first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.ivLauncher = null;
    }
}
