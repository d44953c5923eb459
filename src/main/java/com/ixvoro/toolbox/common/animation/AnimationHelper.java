/*
 * Runs two view effects: an endlessly spinning progress image, and an icon that flies from a list
 * item or view along a path drawn by a new BezierView through BezierAnimator. Each fly method
 * first stores the source item's adapter position in the static scrollOffset. A compute helper
 * then tests that position against the visible range: a visible item starts from its own clamped
 * position, an item scrolled above starts at the top edge, and one below starts at the screen
 * height. All fields are static, so every AnimationHelper object shares them.
 */
package com.ixvoro.toolbox.common.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AnimationHelper {

    private static AnimationHelper instance;
    /**
     * Each fly call overwrites this before its compute helper reads it, so it holds the position
     * for the current flight only.
     */
    private static int scrollOffset;
    /**
     * Passed to show as isMiddle: true arches the path through a control point above the start,
     * false makes the control point the start itself.
     */
    private static boolean reverse;
    /**
     * When true, each compute call moves scrollOffset forward by one before the visibility test.
     */
    private static boolean counting;
    /**
     * Only the x value is read, as the start x for an item outside the visible range.
     */
    private static int[] baseLocation = new int[2];
    /**
     * End point for flyFromGrid only; the other fly methods measure their own target view.
     */
    private static int[] targetLocation = new int[2];

    private AnimationHelper() {

    }

    public static AnimationHelper getInstance() {
        if (instance == null) {
            synchronized (AnimationHelper.class) {
                if (instance == null) {
                    return new AnimationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Undoes startRotating and also hides the image.
     */
    public void stopRotating(ImageView imageView) {
        imageView.clearAnimation();
        imageView.setVisibility(View.GONE);
    }

    /**
     * Repeats forever: one turn every 500 ms about the centre, until stopRotating.
     */
    public void startRotating(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(500);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
    }

    public void setTargetLocation(int[] targetLocation) {
        // Stores the caller's array itself, so the caller's later edits to it change the next grid
        // flight's end point.
        AnimationHelper.targetLocation = targetLocation;
    }

    /**
     * Starts from screen coordinates via computeLocationInRecycler and ends at targetLocation, so
     * setTargetLocation should run first. It returns early on a null context, view or manager,
     * while recyclerView may be null.
     */
    public void flyFromGrid(Context context, View originalView, GridLayoutManager manager, String url, RecyclerView recyclerView) {
        if (context == null || originalView == null || manager == null) {
            return;
        }
        // The position of the item that holds the view, or NO_POSITION once the view has left the list.
        View itemView = manager.findContainingItemView(originalView);
        scrollOffset = itemView == null ? RecyclerView.NO_POSITION : manager.getPosition(itemView);
        int[] locationStart = computeLocationInRecycler(context, originalView, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), recyclerView);
        BezierAnimator.create(new BezierView(context)).show(url, locationStart, targetLocation, reverse);
    }

    /**
     * Starts from window coordinates via computeLocation and ends at targetView's position in the
     * window.
     */
    public void flyFromLinear(Context context, View originalView, View targetView, LinearLayoutManager manager, String url) {
        if (context == null || originalView == null || manager == null) {
            return;
        }
        View itemView = manager.findContainingItemView(originalView);
        scrollOffset = itemView == null ? RecyclerView.NO_POSITION : manager.getPosition(itemView);
        int[] locationStart = computeLocation(context, originalView, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        int[] locationEnd = new int[2];
        targetView.getLocationInWindow(locationEnd);
        BezierAnimator.create(new BezierView(context)).show(url, locationStart, locationEnd, reverse);
    }

    /**
     * Skips all list-position logic and always takes the arched path, because isMiddle is passed
     * as true.
     */
    public void flyFromView(Context context, View originalView, View targetView, String url) {
        if (context == null || originalView == null || targetView == null) {
            return;
        }
        int[] locationStart = new int[2];
        int[] locationEnd = new int[2];
        originalView.getLocationInWindow(locationStart);
        targetView.getLocationInWindow(locationEnd);
        BezierAnimator.create(new BezierView(context)).show(url, locationStart, locationEnd, true);
    }

    /**
     * Example: with visible positions 3 to 8, a scrollOffset of 5 uses the view's own window
     * position; 2 gives (baseLocation x, 0); 10 gives (baseLocation x, display height). A detached
     * item (NO_POSITION, -1) is below any first position of 0 or more, so it starts at the top.
     */
    private int[] computeLocation(Context context, View currentView, int firstPosition, int lastPosition) {
        int[] location = new int[2];
        currentView.getLocationInWindow(location);
        if (counting) {
            scrollOffset++;
        }
        if (scrollOffset >= firstPosition && scrollOffset <= lastPosition) {
            currentView.getLocationInWindow(location);
            // A negative coordinate means the view sticks out past the left or top edge; clamping
            // to 0 keeps the start point on screen.
            if (location[0] < 0) {
                location[0] = 0;
            }
            if (location[1] < 0) {
                location[1] = 0;
            }
        } else {
            if (scrollOffset < firstPosition) {
                //在Item之上
                location[0] = baseLocation[0];
                location[1] = 0;
            } else {
                //在Item之下
                location[0] = baseLocation[0];
                location[1] = context.getResources().getDisplayMetrics().heightPixels;
            }
        }
        return location;
    }

    /**
     * Works like computeLocation but in screen coordinates. For an item above the visible range it
     * starts at the RecyclerView's top edge when one is given, and at y 0 otherwise.
     */
    private int[] computeLocationInRecycler(Context context, View currentView, int firstPosition, int lastPosition, RecyclerView recyclerView) {
        int[] location = new int[2];
        currentView.getLocationOnScreen(location);

        if (counting) {
            scrollOffset++;
        }

        if (scrollOffset >= firstPosition && scrollOffset <= lastPosition) {
            currentView.getLocationOnScreen(location);
            if (location[0] < 0) {
                location[0] = 0;
            }
            if (location[1] < 0) {
                location[1] = 0;
            }
        } else {
            if (scrollOffset < firstPosition) {
                location[0] = baseLocation[0];
                if (recyclerView != null) {
                    int[] recyclerLocation = new int[2];
                    recyclerView.getLocationOnScreen(recyclerLocation);
                    location[1] = recyclerLocation[1];
                } else {
                    location[1] = 0;
                }
            } else {
                location[0] = baseLocation[0];
                location[1] = context.getResources().getDisplayMetrics().heightPixels;
            }
        }
        return location;
    }

}
