/*
 * Puts a red dot, through SignMarkSpan, on the calendar day of one sign record. The sign field is
 * package-visible and starts null, so no day is decorated until code in the package assigns it.
 */
package com.ixvoro.business_my.exhibition.view;

import app.util.DateUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.reslibrary.resp.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class SingleSignDecorator implements DayViewDecorator {

    SignBean sign;
    Bitmap redDot;

    public SingleSignDecorator(Resources res){

        // Decoded once here and shared by every span this decorator adds.
        redDot = BitmapFactory.decodeResource(res, DrawableResources2.day_red);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // With no record assigned, every day returns false.
        if(sign == null){
            return false;
        }
        return DateUtils.isSameDay(new Date(sign.signDate), day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new SignMarkSpan(redDot));
    }


}
