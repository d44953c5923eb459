/*
 * Runs on the main looper for each download progress callback: it records the total size, converts
 * the byte counts into a whole percent, and routes that percent to the about page, and also to the
 * force-update page when the stored record is forced.
 */
package com.ixvoro.android.dianjia;

import app.util.GsonUtils;
import app.settings.AppSettings;

import android.os.Bundle;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.toolbox.business.install.UpdateManager;

class DownloadProgressTask implements Runnable {

    private final long total;

    private final long finished;

    DownloadProgressTask(long total, long finished) {
        this.total = total;
        this.finished = finished;
    }

    @Override
    public void run() {
        UpdateManager.getInstance().recordFileSize(total);
        DownloadApkInfo download = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
        // The cast truncates: 2,600 of 100,000 bytes gives 2.6, which becomes 2. While the config
        // flag is off, every update that lands on 2 runs the speed check.
        int progress = (int) (((double) finished / (double) total) * 100);
        if (!BaseApplication.getInstance().getAppConfig().isEnabled() && progress == 2) {
            UpdateManager.getInstance().checkDownloadSpeed();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        if (download != null && download.isForceUpdate) {
            ActivityStack.getInstance().deliverMessageToRoute("/my/about/force/update", bundle);
        }
        ActivityStack.getInstance().deliverMessageToRoute("/my/about", bundle);
    }
}
