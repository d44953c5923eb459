/*
 * Disables the calendar days that may not be chosen, given the existing sign records and an
 * allowed window from startMillis to endMillis.
 */
package com.ixvoro.business_my.exhibition.view;

import app.util.DateUtils;

import com.ixvoro.reslibrary.resp.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;
import java.util.List;

public class SignRangeDecorator implements DayViewDecorator {


    List<SignBean> signs;
    long startMillis;
    long endMillis;

    public SignRangeDecorator(List<SignBean> signs, long startMillis, long endMillis) {
        this.signs = signs;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        long targetTime = day.getDate().getTime();

        // A day that has a sign record is decided by that record alone, and the first matching
        // record wins. Such a day is disabled unless its record is marked as today.
        for (SignBean signBean : signs) {
            if (DateUtils.isSameDay(new Date(signBean.signDate), day.getDate())) {
                return !signBean.isToday;
            }
        }

        // Days before the start are disabled, except the start's own day. From the start onward, a
        // day is disabled once it reaches endMillis. For example, with start at noon on the 5th
        // and end at midnight on the 10th, days 5 to 9 stay enabled.
        if(targetTime < startMillis){
            return ! DateUtils.isSameDay(startMillis, targetTime);
        }else{
            return  targetTime >= endMillis;
        }
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
