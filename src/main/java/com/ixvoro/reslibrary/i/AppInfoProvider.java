package com.ixvoro.reslibrary.i;

/**
 * No defaults here; each implementation supplies all six values.
 */
public interface AppInfoProvider {

    String getAppId();

    String getAppSecret();

    boolean isEnabled();

    String getChannel();

    String getVersionName();

    String getBaseUrl();
}
