/*
 * Version check result that UpdateManager.handleVersionInfo reads to choose its update path.
 */
package com.ixvoro.toolbox.business.install;

public interface VersionInfo {

    boolean isValid();

    boolean isAutoDownload();

    int getVersionCode();

    boolean hasUpdate();

    String getDownloadUrl();

    boolean isForceUpdate();

    String getUpdateContent();

    String getUpdateTitle();
}
