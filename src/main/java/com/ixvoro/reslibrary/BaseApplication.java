/*
 * Keeps the app-wide info provider and clear callback, and hands out one switch handler whose page
 * and tab events both run that callback.
 */
package com.ixvoro.reslibrary;

import androidx.multidex.MultiDexApplication;
import com.ixvoro.reslibrary.interfaces.AppInfoProvider;
import com.ixvoro.reslibrary.interfaces.Callback;

/**
 * The superclass is written fully qualified because it has the same simple name as this class.
 */
public class BaseApplication extends com.ixvoro.android.dianjia.BaseApplication {

    /**
     * 单例实现
     */
    protected static BaseApplication instance;

    protected long createdAt;

    protected AppInfoProvider appConfig;
    /**
     * Clears the queued cart requests; run on every page or tab switch.
     */
    protected Callback clearCallback;

    /**
     * Both events call onComplete on clearCallback, so that field must be set before any switch is
     * reported, or the call throws a NullPointerException.
     */
    private final SwitchHandler switchHandler = new SwitchHandler() {
        @Override
        public void onPageSwitch() {
            clearCallback.onComplete();
        }

        @Override
        public void onTabSwitch() {
            clearCallback.onComplete();
        }
    };


    public static BaseApplication getInstance() {
        return instance;
    }

    public AppInfoProvider getAppInfoProvider() {
        return appConfig;
    }

    public AppInfoProvider getAppConfig() {
        return appConfig;
    }

    public Callback getCallback() {
        return clearCallback;
    }

    public SwitchHandler getPageSwitchHandler() {
        return switchHandler;
    }

    /**
     * Returns the same handler object as getPageSwitchHandler, so page and tab listeners share one
     * instance.
     */
    public SwitchHandler getTabSwitchHandler() {
        return switchHandler;
    }

    public interface SwitchHandler {
        void onPageSwitch();

        void onTabSwitch();
    }

}
