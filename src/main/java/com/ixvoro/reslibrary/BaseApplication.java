package com.ixvoro.reslibrary;

import androidx.multidex.MultiDexApplication;
import com.ixvoro.reslibrary.i.AppInfoProvider;
import com.ixvoro.reslibrary.i.Callback;

/**
 * Extends MultiDexApplication so the app can load classes split across more than one dex file on
 * older Android versions.
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * 单例实现
     */
    protected static BaseApplication instance;

    protected long createdAt;

    protected AppInfoProvider appInfoProvider;
    protected Callback callback;


    public static BaseApplication getInstance() {
        return instance;
    }

    public AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public Callback getCallback() {
        return callback;
    }

}
