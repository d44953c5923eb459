/*
 * Material calendar decorator that matches each day falling on the same local calendar day as a
 * stored millisecond time, and styles that day's label.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ixvoro.android.dianjia.util.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Shows the label of the current day (today, or the day tapped to look at) bold in white.
 */
public class TextCurrentDecorator implements DayViewDecorator {

    private long time;

    public TextCurrentDecorator(long time) {
        this.time = time;
    }

    /**
     * Only stores the new time. Nothing here makes the calendar re-run its decorators, so the
     * caller has to trigger the redraw.
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares year and day-of-year through TimeUtil, so any time within the day matches, not
        // only midnight.
        return TimeUtil.isSameDay(time, day.getDate().getTime());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }
}
