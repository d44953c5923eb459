/*
 * Listens to the update dialog opened by warningManualUpdate. It keeps the activity, the dialog,
 * the parsed record and its raw JSON so the confirmation step can start the flow again. Update
 * dismisses the dialog and asks for mobile-data confirmation through
 * ManualDownloadConfirmListener; close only logs.
 */
package com.ixvoro.business_my.about;

import app.log.AppLogger;

import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.UpdateVersionDialog;

class ManualUpdateListener implements UpdateVersionDialog.UpdateListener {

    final AboutActivity activity;
    final UpdateVersionDialog dialog;
    final DownloadApkInfo info;
    /**
     * The JSON is kept unparsed so warningManualUpdate can be called again with exactly the same
     * input.
     */
    final String infoJson;

    ManualUpdateListener(AboutActivity activity, UpdateVersionDialog dialog, DownloadApkInfo info, String infoJson) {
        this.activity = activity;
        this.dialog = dialog;
        this.info = info;
        this.infoJson = infoJson;
    }

    @Override
    public void onUpdateClick() {
        // The dialog is dismissed first so the confirmation does not stack on it. A cancelled
        // forced update builds a new dialog rather than reusing this one.
        dialog.dismiss();

        String message = "当前网络下载新版本将消耗您的网络流量，是否确定下载？";
        AlertDialog alertDialog = new AlertDialog(activity, message, "取消",
                "确定", new ManualDownloadConfirmListener(this));
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    public void onCloseClick() {
        AppLogger.logInfoWithTag("版本检测升级", "关于优铺_还未下载-本次更新提醒用户没有升级");
    }

}
