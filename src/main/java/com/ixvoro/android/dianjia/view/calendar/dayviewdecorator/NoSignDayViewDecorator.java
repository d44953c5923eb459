/*
 * Disables calendar days that may not be picked. A day holding a SignBean is disabled unless that
 * bean is flagged as today. Any other day is disabled when it falls before the start day or not
 * before endTime.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.calendar.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;
import java.util.List;

/*
 * Description：设置哪些日期不可点击
 */
public class NoSignDayViewDecorator implements DayViewDecorator {
    List<SignBean> list;
    long startTime;
    long endTime;

    /**
     * startTime and endTime are epoch milliseconds; the list is held by reference, not copied.
     */
    public NoSignDayViewDecorator(List<SignBean> list,long startTime,long endTime) {
        this.list=list;
        this.startTime=startTime;
        this.endTime=endTime;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        boolean result;
        long time=day.getDate().getTime();
        // The first bean found on a day decides the result; later beans on the same day are never
        // consulted.
        for(SignBean signBean:list)
            if(TimeUtil.isSameDay(new Date(signBean.signDate),day.getDate())) {
                //列表中的日期不是今天时禁用
                result = !signBean.isToday;
                return result;
            }

        //不在列表中的日期：早于开始日期（不含同一天）或不早于结束日期时禁用
        if (time<startTime){
            result = !TimeUtil.isSameDay(startTime,time);
        }else if(time>=endTime){
            result=true;
        }else{
            result=false;
        }

        return result;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
