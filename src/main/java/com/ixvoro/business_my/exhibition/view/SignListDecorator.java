/*
 * Marks each calendar day that has a sign record with a small dot drawn by SignMarkSpan. The
 * bitmap is decoded once from a resource in the constructor and shared by every decorated day.
 */
package com.ixvoro.business_my.exhibition.view;

import app.util.DateUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvoro.reslibrary.resp.SignBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;
import java.util.List;

public class SignListDecorator implements  DayViewDecorator{


    List<SignBean> signs;
    Bitmap dot;

    public SignListDecorator(Resources resources, int dotRes, List<SignBean> signs){
        dot = BitmapFactory.decodeResource(resources, dotRes);
        this.signs =signs;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // Linear scan for each day: a day matches if any record's signDate falls on the same
        // calendar day. An empty list decorates nothing.
        for(SignBean signBean : signs){
            if(DateUtils.isSameDay( new Date(signBean.signDate), day.getDate())){
                return true;
            }
        }

        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {

        view.addSpan(new SignMarkSpan(dot));

    }


}
