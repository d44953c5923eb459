/*
 * Dialog listener that finishes the given activity whether the user presses a dialog button or
 * cancels the dialog, so dismissing the dialog either way ends the screen.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when the dialog is confirmed or cancelled.
 */
final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
