/*
 * Calls the presenter makes back into the splash screen activity.
 */
package com.ixvoro.android.dianjia.launcher;

public interface WelcomeView {
    void showLauncher(int drawableRes);
    void showPrivateProtocolDialog(String tip);
    void checkPermission();
}
