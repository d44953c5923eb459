/*
 * Supplies the app's settings to code that depends on AppInfoProvider; each getter returns a fixed
 * literal, so changing a value means editing the method and rebuilding.
 */
package com.ixvoro.android.dianjia.config;

import com.ixvoro.reslibrary.interfaces.AppInfoProvider;

/**
 * 应用配置类
 */

public class AppConfig implements AppInfoProvider {

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getAppSecret() {
        return "YOUR_APP_SECRET";
    }

    /**
     * Reports the provider as disabled; isDebug and isTestEnvironment below likewise always return
     * false.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getChannel() {
        return "prod";
    }

    @Override
    public String getVersionName() {
        return "dianjia";
    }

    @Override
    public String getBaseUrl() {
        return "6418ABFC8845";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isTestEnvironment() {
        return false;
    }

    @Override
    public String getEncryptKey() {
        return "YOUR_ENCRYPT_KEY";
    }

    @Override
    public String getEncryptSuffix() {
        return "YOUR_ENCRYPT_SUFFIX";
    }
}
