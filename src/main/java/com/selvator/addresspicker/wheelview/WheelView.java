/*
 * A vertical LinearLayout that rebuilds all of its child rows from the adapter whenever the
 * selection, the row count or the data changes. The rows run from visibleItems/2 before
 * currentItem onward; positions outside the items become empty rows, and every row but the current
 * one is faded. Touches go to a GestureDetector: onScroll collects drag distance and steps the
 * selection once per row height, and onSingleTapUp selects the tapped row. Every change of
 * selection passes through setCurrentItem, which ignores out-of-range indices and tells the
 * listeners after the rebuild.
 */
package com.selvator.addresspicker.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvator.addresspicker.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of items: shows the visible rows around the current item, the current one in the middle.
 * Dragging moves the selection one item per row height; tapping a row selects it.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean drawShadows = true;
    /**
     * Drag distance, in pixels, not yet turned into item steps. It grows when the finger moves up
     * and is reset when a new touch starts.
     */
    private float scrolled;
    private final Paint shadowPaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    /**
     * Both change and invalidation rebuild the rows around the unchanged currentItem.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report this gesture's
                // scrolls and taps. The leftover distance is cleared so each drag starts from
                // zero.
                scrolled = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Row height is taken as the view height over the child count, at least 1 so the
                // loops always end. For example, a height of 250 with 5 rows gives 50, so a 120 px
                // upward drag steps forward two items and leaves 20 in scrolled.
                int rowHeight = getChildCount() > 0 ? Math.max(1, getHeight() / getChildCount()) : 1;
                scrolled += distanceY;
                // Steps go one at a time so setCurrentItem checks each one; at either end further
                // steps are ignored, but scrolled is still reduced.
                while (scrolled >= rowHeight) {
                    scrolled -= rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                while (scrolled <= -rowHeight) {
                    scrolled += rowHeight;
                    setCurrentItem(currentItem - 1);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View row = getChildAt(i);
                    if (e.getY() >= row.getTop() && e.getY() < row.getBottom()) {
                        // Child i shows item currentItem - visibleItems/2 + i, the same mapping
                        // rebuild uses. With 5 rows and current item 7, a tap on the second row (i
                        // = 1) selects 6. A tap on an empty row gives an out-of-range index and is
                        // ignored.
                        setCurrentItem(currentItem - visibleItems / 2 + i, true);
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The count is used as the row count without a check. An even count puts the current row below
     * the middle: with 4 rows, items current-2 to current+1 are shown.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * Sets the items and selects the first one.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Reset before the rebuild so the rows centre on the new adapter's first item; the
        // listeners are not told of this change.
        currentItem = 0;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the items changes nothing; a new index tells the changing listeners.
     * The change is shown at once (animated or not).
     */
    public void setCurrentItem(int index, boolean animated) {
        // Nothing happens for an index equal to the current one, so the listeners only hear of
        // real changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // A copy is iterated so that a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private void rebuild() {
        // All rows are created anew with a null convertView, so no row view is reused.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // For example, current item 0 with 5 rows covers items -2 to 2, and the first two rows are
        // empty items.
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View row = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
            // A null from the adapter still takes a blank View, so the row count and the tap
            // mapping stay aligned.
            if (row == null) {
                row = new View(getContext());
            }
            row.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown always returns true, so the detector claims every gesture that starts on this
        // view.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Shadows cover the top and bottom third of the view. They are drawn after the children so
        // they lie on top, and new gradients are built on each draw from the current height.
        if (drawShadows && getHeight() > 0) {
            int edge = getHeight() / 3;
            shadowPaint.setShader(new LinearGradient(0, 0, 0, edge, 0xAAFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), edge, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight() - edge, 0, getHeight(), 0x00FFFFFF, 0xAAFFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - edge, getWidth(), getHeight(), shadowPaint);
        }
    }
}
