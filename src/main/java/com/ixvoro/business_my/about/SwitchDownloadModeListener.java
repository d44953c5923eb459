/*
 * Confirm handler for the download mode dialog: confirming toggles Wi-Fi auto-download through the
 * activity's presenter, and cancelling does nothing.
 */
package com.ixvoro.business_my.about;

import com.ixvoro.reslibrary.widget.AlertDialog;

class SwitchDownloadModeListener implements AlertDialog.ConfirmListener {
    final AboutActivity activity;

    SwitchDownloadModeListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.mPresenter.onSwitchDownloadMode();
    }

    @Override
    public void onCancel() {
    }
}
