/*
 * A process-wide store, created on first access, that keeps a target position for each image url
 * and one shared start location for CurveAnimationView flights. Callers store the start and url
 * positions first; startFlight then passes work to the target, which reads them back. It also has
 * two standalone static effects: a scale animation loaded from a resource, and a single spin that
 * hides the image when done.
 */
package com.ixvoro.toolbox.common.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Size;

import com.ixvoro.reslibrary.AnimRes;

import java.util.HashMap;

/**
 * @description 用于缓存动画目标的位置
 */
public class PositionCache {

    /**
     * Keyed by image url; each value is the caller's own array, not a copy.
     */
    private HashMap<String, int[]> positions;
    private int[] startLocation;

    private PositionCache() {
        positions = new HashMap<>();
    }

    public static PositionCache getInstance() {
        return Holder.instance;
    }

    /**
     * 保存位置，key是图片url，value是位置
     */
    public void putPosition(String url, @Size(2) int[] position) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (position == null) {
            return;
        }
        // A point with either coordinate at or below 10 is dropped and any earlier entry is kept;
        // for example {5, 300} is ignored.
        if (position[0] <= 10 || position[1] <= 10) {
            return;
        }
        positions.remove(url);
        positions.put(url, position);
    }

    public void setStartLocation(@Size(2) int[] location) {
        if (location == null) {
            return;
        }
        // A null location is ignored, so the previous start location stays in use.
        startLocation = location;
    }

    public int[] getStartLocation() {
        return startLocation;
    }


    public int[] getPosition(String url) {
        // Returns null for a url that was never stored.
        return positions.get(url);
    }

    public void startFlight(CurveTarget target, String url, ViewGroup parent) {
        target.startFlight(url, parent);
    }

    public static void playAddToCartAnimation(Context context, View view) {
        if (view == null || context == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, AnimRes.add_to_cart_scale);
        view.startAnimation(animation);
    }

    /**
     * Plays one 360 ms turn, since no repeat count is set, then clears the animation and hides the
     * image.
     */
    public static void spin(ImageView progressImg) {
        progressImg.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(360);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressImg.clearAnimation();
                progressImg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        progressImg.startAnimation(rotateAnimation);
    }


    /**
     * The JVM creates the instance the first time getInstance loads this class.
     */
    private static class Holder {
        private static final PositionCache instance = new PositionCache();
    }

}
