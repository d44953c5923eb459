/*
 * Puts a bitmap marker on the one calendar day that falls on signBean's signDate; while signBean
 * is null, no day is marked.
 */
package com.ixvoro.android.dianjia.view.calendar.dayviewdecorator;

import com.ixvoro.android.dianjia.R;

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

/**
 * Description: 在点击时还没有下一次的出入库时应标记为最近出入库日期
 */
public class LastDayViewDecorator implements DayViewDecorator {
    /**
     * Package-visible and not set by the constructor, so it stays null until code in this package
     * assigns it; shouldDecorate reads it afresh on each call.
     */
    SignBean signBean;
    Bitmap bitmap;

    public LastDayViewDecorator(Resources res){
        // Decoded once here, so the same bitmap is shared by the span added for each decorated day
        // instead of being reloaded per day.
        bitmap = BitmapFactory.decodeResource(res, R.mipmap.last_day_view_decorator_mipmap_0080);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if (signBean==null)
            return false;
        else
            return TimeUtil.isSameDay(new Date(signBean.signDate),day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
            view.addSpan(new ItemSpan(bitmap));
    }
}
