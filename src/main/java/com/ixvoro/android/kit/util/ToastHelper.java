/*
 * Shows short toasts from any thread. A single current toast is kept, so each new message cancels
 * the one still showing.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper extends BaseKit {

  private Toast toast;

  ToastHelper() {}

  public void showResource(Context context, int stringRes) {
    // A null context or id 0 is ignored silently.
    if (isNull(context) || stringRes == 0) return;

    String text = getActivityKit().getString(context, stringRes);
    showText(context, text);
  }

  public void showText(Context context, String text) {
    if (isNull(context) || isEmpty(text)) return;

    // Off the main thread, the toast is handed to the executor kit's post instead of being shown
    // directly.
    if (getExecutorKit().isMainThread()) {
      showToast(context, text);
    } else {
      getExecutorKit()
          .post(
              new Runnable() {
                @Override
                public void run() {
                  showToast(context, text);
                }
              });
    }
  }

  private void showToast(Context context, String text) {
    try {
      // Cancelling the previous toast keeps rapid messages from queueing up behind each other.
      if (toast != null) {
        toast.cancel();
        toast = null;
      }
      toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
      toast.show();
    } catch (Exception ignored) {
    }
  }
}
