/*
 * Static helpers that load an image URL or resource into an ImageView through Glide. They differ
 * only in the request options: a placeholder and error drawable, a fixed or original pixel size,
 * or a circular crop.
 */
package com.ixvoro.android.dianjia.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading for the older screens, through Glide.
 */
public class ImageTools {

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The same drawable shows both while loading and when the load fails.
     */
    public static void display(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /**
     * With originalSize the image keeps its own pixel size (long guide pictures).
     */
    public static void display(Context context, String url, ImageView imageView, boolean originalSize) {
        if (originalSize) {
            // Target.SIZE_ORIGINAL stops Glide from scaling the decode down to the view's size, so
            // a tall image is decoded at full resolution.
            Glide.with(context).load(url).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        } else {
            display(context, url, imageView);
        }
    }

    public static void display(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * width and height, in pixels, replace the view's measured size as the size Glide decodes to.
     */
    public static void display(Context context, String url, int width, int height, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    public static void display(Context context, int resId, int width, int height, ImageView imageView) {
        Glide.with(context).load(resId).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    /**
     * override(size) sets both width and height to size, so circleCrop works on a square of size
     * pixels and the circle's diameter is size.
     */
    public static void displayCircle(Context context, String url, int size, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().override(size).circleCrop()).into(imageView);
    }

    public static void displayCircleWithError(Context context, String url, int errorRes, int size, ImageView imageView) {
        // Unlike displayCircle, a failed load shows errorRes. No placeholder is set, so nothing is
        // shown for the loading time.
        Glide.with(context).load(url).apply(new RequestOptions().override(size).circleCrop().error(errorRes)).into(imageView);
    }
}
