/*
 * One-call wrapper that passes a URL and ImageView to ImageTools.display, with no placeholder and
 * no size options.
 */
package com.ixvoro.android.dianjia.util.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The oldest screens' name for ImageTools.display.
 */
public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        ImageTools.display(context, url, imageView);
    }
}
