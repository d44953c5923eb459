/*
 * Callbacks UpdateManager uses to ask for download permission and to tell the UI which update path
 * was taken.
 */
package com.ixvoro.toolbox.business.install;

public interface UpdateListener {

    boolean checkPermission();

    void onMobileNetworkDownload(int versionCode, boolean isForced, String downloadUrl, String updateContent, String updateTitle);

    void onNewVersion(int versionCode, boolean isForced, String downloadUrl, String updateContent, String updateTitle);

    void onTryLater();

    void onDownloadFinished();

    void onNoNewVersion();
}
