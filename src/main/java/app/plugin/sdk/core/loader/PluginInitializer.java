package app.plugin.sdk.core.loader;

import android.app.Application;

/**
 * Plug-in step of BestApplication.onCreate. The build carries no plug-in, so there is none to load.
 */
public class PluginInitializer {

    public static void init(Application application) {
    }
}
