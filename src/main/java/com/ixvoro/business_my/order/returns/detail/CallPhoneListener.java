/*
 * Confirm handler for the call dialog: confirming starts an ACTION_CALL intent to the fixed number
 * from the activity, and cancelling does nothing.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.content.Intent;
import android.net.Uri;

import com.ixvoro.reslibrary.widget.AlertDialog;

class CallPhoneListener implements AlertDialog.ConfirmListener {

    final OrderReturnDetailActivity activity;

    CallPhoneListener(OrderReturnDetailActivity finder) {
        activity = finder;
    }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials straight away, so it needs the CALL_PHONE permission that
        // checkPhonePression checks first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
