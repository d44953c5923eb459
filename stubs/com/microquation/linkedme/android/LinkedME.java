// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.LinkedME). LinkedME's link service is not
// rebuilt; the local part is: an activity started by an ACTION_VIEW intent whose data is a hierarchical URI leaves
// that link pending, and once the app allows it (setImmediate(true)) the pending link is handed, as
// LinkProperties built from the URI's query parameters, to the activity named by setHandleActivity in the extra
// "lmLinkProperties".
package com.microquation.linkedme.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.microquation.linkedme.android.util.LinkProperties;

public class LinkedME {
    private static LinkedME instance;

    private final Application application;
    private String handleActivity;
    private boolean immediate;
    private LinkProperties pending;

    private LinkedME(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intent intent = activity.getIntent();
                Uri data = intent == null ? null : intent.getData();
                if (data != null && data.isHierarchical() && Intent.ACTION_VIEW.equals(intent.getAction())
                        && !activity.getClass().getName().equals(handleActivity)) {
                    pending = LinkProperties.fromUri(data);
                    openPending();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized LinkedME getInstance(Context context) {
        // a new Application (a host that creates one per run) gets its own
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new LinkedME((Application) context.getApplicationContext());
        }
        return instance;
    }

    /** The key identifies the app to LinkedME's service, which the stand-in does not reach. */
    public static LinkedME getInstance(Context context, String key) {
        return getInstance(context);
    }

    public static synchronized LinkedME getInstance() {
        return instance;
    }

    public void setHandleActivity(String activityClassName) {
        this.handleActivity = activityClassName;
    }

    /** true: a pending link is handed on now and later links as they come; false: links wait. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
        openPending();
    }

    private void openPending() {
        if (!immediate || pending == null || handleActivity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(application, handleActivity)
                .putExtra("lmLinkProperties", pending)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pending = null;
        application.startActivity(intent);
    }
}
