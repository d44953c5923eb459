package com.ixvoro.toolbox.business.install;

/**
 * Receives UpdateManager outcomes. checkPermission must return true before any download starts.
 */
public interface UpdateListener {

    boolean checkPermission();

    void onUpdatePrompt(int versionCode, boolean isForced, String downloadUrl, String updateContent, String updateTitle);

    void onUpdateAvailable(int versionCode, boolean isForced, String downloadUrl, String updateContent, String updateTitle);

    void onRateLimited();

    void onUpdateFailed();

    void onNoUpdate();
}
