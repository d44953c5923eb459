// Stand-in for the youth Banner view (com.youth.banner.loader.ImageLoader): what the app extends to show one page's
// image; Banner creates each page's ImageView through it and hands it the page's entry of setImages.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
