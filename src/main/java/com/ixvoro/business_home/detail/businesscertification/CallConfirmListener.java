/*
 * Confirm handler for the call dialog. It keeps the activity and the number, and on confirm asks
 * the activity's presenter to place the call; cancel does nothing.
 */
package com.ixvoro.business_home.detail.businesscertification;

import com.ixvoro.reslibrary.widget.AlertDialog;

class CallConfirmListener implements AlertDialog.ConfirmListener {
    final String phoneNumber;
    final BusinessCertificationActivity activity;

    CallConfirmListener(BusinessCertificationActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onConfirm() {
        this.activity.mPresenter.call(this.phoneNumber);
    }

    @Override
    public void onCancel() {
    }
}
