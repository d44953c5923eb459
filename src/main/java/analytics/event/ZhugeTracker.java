/*
 * Wraps ZhugeSDK calls in a chainable object: set a UserProfile and then call identifyUser, or set
 * a TrackEvent and then call track. Either call returns silently when its input is unset. When no
 * context was given, both use the application context, and track also drops names that EventFilter
 * lists.
 */
package analytics.event;

import android.content.Context;

import com.ixvoro.reslibrary.BaseApplication;
import com.zhuge.analysis.stat.ZhugeSDK;

public class ZhugeTracker {

    private Context context;

    private UserProfile userProfile;

    private TrackEvent eventParams;

    public static int retryCount = 0;
    private ZhugeTracker(Context context) {
        this.context = context;
    }

    public static ZhugeTracker create(Context context) {
        return new ZhugeTracker(context);
    }

    /**
     * users set
     */
    public void identifyUser() {

        if (userProfile == null) {
            return;
        }

        // If both the given context and BaseApplication are null, the context stays null and is
        // still passed to the SDK.
        if (context == null && BaseApplication.getInstance() != null)
        context = BaseApplication.getInstance().getApplicationContext();

        ZhugeSDK.getInstance().identify(context, userProfile.getUid(), userProfile.getTraits());
    }

    public ZhugeTracker setEventParams(TrackEvent value) {

        eventParams = value;

        return this;
    }

    public ZhugeTracker setUserProfile(UserProfile value) {
        this.userProfile = value;

        return this;
    }

    public void track() {

        if (eventParams == null) {
            return;
        }

        // Registration and login page names and click names are never sent; the event is dropped
        // without any signal to the caller.
        if (EventFilter.isRegisterPage(eventParams.getEventName())){
            return;
        }

        if (EventFilter.isClickEvent(eventParams.getEventName())){
            return;
        }

        if (context == null && BaseApplication.getInstance() != null)
            context = BaseApplication.getInstance().getApplicationContext();

        ZhugeSDK.getInstance().track(context, eventParams.getEventName(), eventParams.getParams());
    }
}
