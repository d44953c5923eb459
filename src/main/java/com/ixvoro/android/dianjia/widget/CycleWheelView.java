/*
 * Places a vertical LinearLayout of fixed-height TextViews inside a ScrollView, padded with blank
 * rows at each end so that every label can scroll into the middle row. The scroll offset divided
 * by the row height gives the selected index; a change recolours the rows and calls the
 * onSelectionChanged hook, and a delayed check then eases the wheel onto the exact row once
 * scrolling halts. Setters that change the row count or text size rebuild the rows through refill,
 * colour setters only refresh them, and drawing setters only invalidate. setLabels should come
 * before setSelection, because the selection is clamped to the labels present at that moment.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.util.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of labels of which wheelSize rows show; the middle row is the selection,
 * drawn on its own colour between two divider lines. Scrolling stops on a whole row.
 */
public class CycleWheelView extends ScrollView {

    /**
     * Row height in pixels, fixed at construction; every conversion between scroll offset and
     * index, and the measured height, use it.
     */
    private final int itemHeight = CommonTools.dpToPx(40);
    private final LinearLayout column;
    private final Paint paint = new Paint();
    private List<String> labels = new ArrayList<String>();
    private int wheelSize = 5;
    private int selection;
    private boolean cycleEnable;
    /**
     * Alpha given to every unselected row; a value of 1 leaves them fully opaque.
     */
    private float alphaGradual = 1f;
    private int dividerColor = Color.GRAY;
    private int dividerHeight = 1;
    private int unselectedSolid = Color.TRANSPARENT;
    private int selectedSolid = Color.TRANSPARENT;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    /**
     * Held in pixels; the constructor sets it to 16sp converted by the display's scaled density.
     */
    private float textSize;
    /**
     * Scroll offset seen at the last scroll event, which snap compares with the current offset to
     * tell whether scrolling has halted.
     */
    private int lastScrollY = -1;

    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the coloured bands and divider lines are painted there
        // rather than by child views.
        setWillNotDraw(false);
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column is the ScrollView's only child, as a ScrollView takes just one.
        addView(column);
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
        refill();
    }

    /**
     * An odd number of visible rows, at least 3.
     */
    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        // An odd size keeps one middle row with equal rows above and below it; the padding is
        // wheelSize / 2, so a size of 5 puts 2 blank rows at each end.
        if (wheelSize < 3 || wheelSize % 2 == 0) {
            throw new CycleWheelViewException("Wheel Size Error , Must be 3,5,7,9...");
        }
        this.wheelSize = wheelSize;
        refill();
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
    }

    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        refreshItems();
    }

    public void setDivider(int color, int height) {
        dividerColor = color;
        dividerHeight = height;
        invalidate();
    }

    protected int getDividerColor() {
        return dividerColor;
    }

    public void setSolid(int unselectedSolid, int selectedSolid) {
        this.unselectedSolid = unselectedSolid;
        this.selectedSolid = selectedSolid;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        refreshItems();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        refreshItems();
    }

    /**
     * Label size in pixels.
     */
    protected void setLabelSize(float textSize) {
        this.textSize = textSize;
        refill();
    }

    public void setSelection(final int selection) {
        // Clamped to the labels present now: with 10 labels, 15 becomes 9 and -3 becomes 0. With
        // no labels, min gives -1 and max then gives 0.
        this.selection = Math.max(0, Math.min(selection, labels.size() - 1));
        refreshItems();
        // Posted to the view's queue instead of scrolling at once, and it reads the clamped field
        // rather than the argument. Label i sits i rows below the top of the column, so scrolling
        // to i * itemHeight puts it in the middle band; index 3 with 40dp rows, for example,
        // scrolls 120dp.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, CycleWheelView.this.selection * itemHeight);
            }
        });
    }

    public int getSelection() {
        return selection;
    }

    public String getSelectLabel() {
        // Null when there are no labels.
        return labels.isEmpty() ? null : labels.get(selection);
    }

    /**
     * Called when the selection changes.
     */
    protected void onSelectionChanged(int selection) {
    }

    private void refill() {
        column.removeAllViews();
        int padding = wheelSize / 2;
        // Runs from -padding up to size + padding - 1, so the blank rows at each end let the first
        // and last labels reach the middle; 3 labels at a size of 5 make 7 rows.
        for (int i = -padding; i < labels.size() + padding; i++) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Indexes outside the label range are the blank padding rows.
            item.setText(i >= 0 && i < labels.size() ? labels.get(i) : "");
            column.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // New TextViews start with default colours, so colours and alpha are applied before the
        // layout request.
        refreshItems();
        requestLayout();
    }

    private void refreshItems() {
        int padding = wheelSize / 2;
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView item = (TextView) column.getChildAt(i);
            // Child i holds label i - padding, so the selected child sits at selection + padding.
            boolean selected = i - padding == selection;
            item.setTextColor(selected ? labelSelectColor : labelColor);
            item.setAlpha(selected ? 1f : alphaGradual);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly wheelSize rows whatever the parent asks for, so 5 rows of
        // 40dp give 200dp; the width keeps the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row and then clamps to the label range: with 120px rows, an offset
        // of 179 gives (179 + 60) / 120 = 1, and an offset of 180 gives 2.
        int index = Math.max(0, Math.min((t + itemHeight / 2) / itemHeight, labels.size() - 1));
        if (index != selection) {
            selection = index;
            refreshItems();
            onSelectionChanged(selection);
        }
        // Each event records its offset and posts snap 100 ms later; if a later event has moved
        // the offset in between, that snap sees a different value and does nothing.
        lastScrollY = t;
        postDelayed(snap, 100);
    }

    private final Runnable snap = new Runnable() {
        @Override
        public void run() {
            // An offset unchanged for 100 ms counts as halted, and only then, and only when the
            // wheel is not already on a row, does it ease to the selected row. The smooth scroll
            // raises further scroll events, whose snaps find the row already aligned.
            if (getScrollY() == lastScrollY && getScrollY() != selection * itemHeight) {
                smoothScrollTo(0, selection * itemHeight);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // The middle band starts padding rows below the current scroll offset, so it stays fixed
        // on screen while the content moves under it.
        int top = getScrollY() + itemHeight * (wheelSize / 2);
        paint.setColor(unselectedSolid);
        // Drawn from scrollY because the canvas uses content coordinates. The whole visible area
        // gets the unselected colour first, then the middle band and its two dividers are painted
        // over it.
        canvas.drawRect(0, getScrollY(), getWidth(), getScrollY() + getHeight(), paint);
        paint.setColor(selectedSolid);
        canvas.drawRect(0, top, getWidth(), top + itemHeight, paint);
        paint.setColor(dividerColor);
        canvas.drawRect(0, top, getWidth(), top + dividerHeight, paint);
        canvas.drawRect(0, top + itemHeight - dividerHeight, getWidth(), top + itemHeight, paint);
        // The label rows are drawn after onDraw by the view's child drawing, so they appear on top
        // of these bands.
        super.onDraw(canvas);
    }
}
