/*
 * Lets touches drive the seek bar only near its thumb, so tapping the track cannot jump to a new
 * position. Events more than 10 pixels beyond the thumb's left or right edge are refused, yet a
 * release there is still reported as the end of a drag. Cancel events always pass through.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * need to handle the touch logic
 */
public class VerifySeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener listener;

    public VerifySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int thumbLeft = getThumb().getBounds().left;
        int thumbRight = getThumb().getBounds().right;
        int eventX = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return super.dispatchTouchEvent(event);
        }

        int offset = 10;
        // With thumb bounds of 100 to 140, x from 90 to 150 is accepted. A refused ACTION_DOWN
        // returns false, so the rest of that gesture is not delivered.
        if (eventX < thumbLeft - offset || eventX > thumbRight + offset) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getProgress() > 0) {
                // a release away from the thumb still ends the drag
                listener.onStopTrackingTouch(this);
            }
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        // The listener is kept so dispatchTouchEvent can report a release away from the thumb.
        this.listener = l;
    }
}
