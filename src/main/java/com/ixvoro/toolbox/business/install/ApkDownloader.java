/*
 * Contract through which UpdateManager starts and cancels an APK download.
 */
package com.ixvoro.toolbox.business.install;

import com.ixvoro.reslibrary.resp.DownloadApkInfo;

public interface ApkDownloader {
    void download(DownloadApkInfo info, String downloadLink);

    void cancel();
}
