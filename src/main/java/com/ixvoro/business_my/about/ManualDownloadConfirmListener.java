/*
 * Handles the mobile-data confirmation that appears after the user taps update on a version not
 * yet downloaded, taking every value from the ManualUpdateListener it wraps. Confirm starts the
 * background download through UpdateManager. For a forced update, cancel reopens the update
 * dialog, so the prompt keeps coming back until the user accepts.
 */
package com.ixvoro.business_my.about;

import app.log.AppLogger;
import app.util.AppUtils;

import android.os.Bundle;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.business.install.UpdateManager;

class ManualDownloadConfirmListener implements AlertDialog.ConfirmListener {

    final ManualUpdateListener updateListener;

    ManualDownloadConfirmListener(ManualUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void onConfirm() {
        AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户选择继续下载，开启后台下载");
        UpdateManager.getInstance().startDownload(updateListener.info.versionCode, updateListener.info.isForceUpdate, updateListener.info.filePath,
                updateListener.info.updateContent, updateListener.info.updateTitle);
        // A normal update only shows an informational dialog. A forced update navigates to the
        // forced-update page and passes "/my/about" as pagePath.
        if (!updateListener.info.isForceUpdate) {
            AppUtils.showAlertDialog(updateListener.activity, "正在下载新版本，期间不影响您的正常使用");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pagePath", "/my/about");
            ActivityStack.getInstance().navigate("/my/about/force/update", bundle);
        }
    }

    @Override
    public void onCancel() {
        if (updateListener.info.isForceUpdate) {
            // The stored raw JSON is parsed again, giving a fresh dialog and a fresh listener.
            updateListener.activity.warningManualUpdate(updateListener.infoJson);
        } else {
            AppLogger.logInfoWithTag("版本检测升级", "关于优铺_用户取消下载");
        }
    }
}
