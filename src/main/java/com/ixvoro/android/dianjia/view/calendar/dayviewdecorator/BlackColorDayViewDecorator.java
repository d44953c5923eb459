/*
 * Paints the label of each calendar day whose date milliseconds are at or after the given start
 * time in black.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class BlackColorDayViewDecorator implements DayViewDecorator {

    /**
     * Set only in the constructor and there is no setter, so a different bound needs a new
     * decorator.
     */
    long time;

    public BlackColorDayViewDecorator(long time){
        this.time=time;
    }
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        //时间在开始时间之后
        return time <= day.getDate().getTime();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.BLACK));
    }
}
