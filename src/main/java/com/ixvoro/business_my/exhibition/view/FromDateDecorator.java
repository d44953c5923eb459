/*
 * Paints the text of every calendar day at or after a given instant in black.
 */
package com.ixvoro.business_my.exhibition.view;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class FromDateDecorator implements DayViewDecorator {

    long minMillis;

    public FromDateDecorator(long date){
        this.minMillis = date;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // The comparison is inclusive, so a day whose start time equals minMillis is decorated,
        // and any earlier day is left alone.
        return  minMillis <= day.getDate().getTime();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.BLACK));
    }
}
