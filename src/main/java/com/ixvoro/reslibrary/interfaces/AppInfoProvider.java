/*
 * Contract for reading the app id and secret, channel, version name, base URL, enabled, debug and
 * test flags, and the encryption key and suffix.
 */
package com.ixvoro.reslibrary.interfaces;

public interface AppInfoProvider {

    String getAppId();

    String getAppSecret();

    boolean isEnabled();

    String getChannel();

    String getVersionName();

    String getBaseUrl();

    boolean isDebug();

    boolean isTestEnvironment();

    /**
     * Key and suffix of the password encryption (AppUtils.encryptWithDefaultKey/encryptWithSalt).
     */
    String getEncryptKey();

    String getEncryptSuffix();
}
