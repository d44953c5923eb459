/*
 * Greys out calendar days that fall outside a chosen window. MaterialCalendarView asks
 * shouldDecorate about each day, and every day that matches gets the grey text span added in
 * decorate.
 */
package com.ixvoro.business_my.exhibition.view;

import app.util.DateUtils;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DisabledRangeDecorator implements DayViewDecorator {

    private long startMillis;
    private long endMillis;

    public DisabledRangeDecorator(long startMillis, long endMillis){
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // When both bounds are equal, only days before that instant are greyed, and the instant's
        // own calendar day is not. For example, with start at noon on the 10th, the 9th is grey,
        // but the 10th at midnight is kept by the same-day check.
        if(endMillis == startMillis){
            return day.getDate().getTime() < startMillis &&
                    DateUtils.isSameDay(startMillis, day.getDate().getTime()) == false;
        }else{
            // Otherwise a day is grey if it lies before endMillis, or strictly between endMillis
            // and startMillis. The start day and the end day themselves are never grey.
            return  (day.getDate().getTime() < endMillis
                    || (day.getDate().getTime() > endMillis && day.getDate().getTime() < startMillis)) &&
                    DateUtils.isSameDay(startMillis, day.getDate().getTime()) == false &&
                    DateUtils.isSameDay(endMillis, day.getDate().getTime()) == false;
        }
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#999999")));
    }
}
