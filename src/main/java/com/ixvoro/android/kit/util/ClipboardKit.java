/*
 * Copies plain text to the system clipboard, and offers Android version checks that other kits
 * reuse, such as LocaleKit's locale lookup.
 */
package com.ixvoro.android.kit.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardKit extends BaseKit {

    ClipboardKit() {
    }

    public boolean copy(Context context, CharSequence text) {
        try {
            // The clip gets an empty label; any failure is logged and reported as false instead of
            // thrown.
            ClipData clipData = ClipData.newPlainText("", text);
            getClipboardManager(context).setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            getLogKit().formatLog(e);
            return false;
        }
    }

    private ClipboardManager clipboardManager;

    public ClipboardManager getClipboardManager(Context context) {
        // Looked up once, from the first context passed, and reused on every later call whatever
        // context is given then.
        if (isNull(clipboardManager)) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        return clipboardManager;
    }

    public boolean isAndroidNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
