/*
 * Shows white day text for the single calendar day whose date exactly equals the given instant.
 */
package com.ixvoro.business_my.exhibition.view;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class SelectedDateDecorator implements DayViewDecorator {

    private long millis;

    public SelectedDateDecorator(long millis){
        this.millis = millis;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // Date.equals compares exact milliseconds, so millis must match the day's date to the
        // millisecond. An instant later on the same day matches no day at all.
        return  new Date(millis).equals(day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")));
    }
}
