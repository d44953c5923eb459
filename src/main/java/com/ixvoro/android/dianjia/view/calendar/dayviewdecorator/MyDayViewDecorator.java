/*
 * Marks with a bitmap each calendar day on which at least one SignBean's signDate falls; the
 * drawable is chosen by the caller's resource id.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.calendar.ItemSpan;
import com.ixvoro.android.dianjia.view.calendar.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;
import java.util.List;

/*
 * Description：设置哪些日期标记应有小圆点
 */
public class MyDayViewDecorator implements DayViewDecorator {
    /**
     * Held by reference, so items the caller adds or removes show up on the next decorator pass.
     */
    List<SignBean> list;
    Bitmap bitmap;

    /**
     * id is a drawable resource id; it is decoded once and shared by every span added.
     */
    public MyDayViewDecorator(Resources res, int id, List<SignBean> list){
        bitmap = BitmapFactory.decodeResource(res, id);
        this.list=list;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Linear scan that stops at the first same-day match; an empty list marks no day, and
        // several beans on one day still give a single marker.
        boolean result=false;
        for(SignBean signBean:list)
            if(TimeUtil.isSameDay(new Date(signBean.signDate),day.getDate())){
                result=true;
                break;
            }
        return result;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ItemSpan(bitmap));
    }
}
