/*
 * Callback that BannerView uses to load an image URL into each page's ImageView.
 */
package com.ixvoro.reslibrary.widget.banner;

import android.widget.ImageView;

public interface ImageLoader {
    
    void load(String url, ImageView imageView);
}
