package app.startup.sdk.core.launcher;

import android.app.Application;

/**
 * First step of BestApplication.onCreate. The start-up SDKs the app uses are each set up by
 * BestApplication itself, and the kit by BestProvider, so no further work is named for this step.
 */
public class StartupInitializer {

    public static void init(Application application) {
    }
}
