/*
 * Loads a drawable resource through ContextCompat; any failure, such as an unknown id, is logged
 * and gives null instead of an exception.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableKit extends BaseKit {

    DrawableKit() {
    }

    public Drawable getDrawable(Context context, int id) {
        try {
            return ContextCompat.getDrawable(context, id);
        } catch (Throwable throwable) {
            getLogKit().formatLog(throwable);
        }
        return null;
    }

}
