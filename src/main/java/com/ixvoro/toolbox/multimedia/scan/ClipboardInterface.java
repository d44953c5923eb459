/*
 * Static helper that puts text on the system clipboard as an unlabelled plain-text clip; if the
 * clipboard service is unavailable, the call does nothing.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies scanned text to the system clipboard.
 */
final class ClipboardInterface {

    private ClipboardInterface() {
    }

    static void setText(CharSequence text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
