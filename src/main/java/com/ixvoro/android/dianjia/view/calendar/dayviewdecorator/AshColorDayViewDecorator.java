/*
 * Greys the label text of calendar days relative to two epoch-millisecond bounds. When both bounds
 * are equal it greys only the days before that time. Otherwise it greys every day that is neither
 * exactly selectedTime nor at or after both bounds. In both cases the two reference days
 * themselves are never greyed.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.ixvoro.android.dianjia.util.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class AshColorDayViewDecorator implements DayViewDecorator {

    /**
     * Raw epoch milliseconds, compared directly with the millisecond value of each day's Date.
     */
    private long time,selectedTime;

    public AshColorDayViewDecorator(long time,long selectedTime) {
        this.time=time;
        this.selectedTime=selectedTime;
    }

    /**
     * Replaces both bounds that later shouldDecorate calls read.
     */
    public void setTime(long time,long selectedTime){
        this.time=time;
        this.selectedTime=selectedTime;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        //不是点击查看时间的时候
        if (selectedTime==time){
            //day中的时间早于time且不在同一天
            boolean result=day.getDate().getTime() < time
                    && !TimeUtil.isSameDay(time, day.getDate().getTime());
            return result;

        }
        else{
            //不在点击时间当天或time之后，且与这两个日期都不在同一天
            boolean result = !(day.getDate().getTime() >= selectedTime
                    && (day.getDate().getTime() <= selectedTime || day.getDate().getTime() >= time))
                    && !TimeUtil.isSameDay(time, day.getDate().getTime())
                    && !TimeUtil.isSameDay(selectedTime,day.getDate().getTime());
            return result;
        }

    }

    @Override
    public void decorate(DayViewFacade view) {
        // A fixed mid grey is applied as a span over the day label.
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#999999")));
    }
}
