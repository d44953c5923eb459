/*
 * Wraps a DateTimepicker view in an AlertDialog and reports the chosen date as text. init seeds
 * year, month, day, hour, minute and second from the current time, and the picker's change
 * listener overwrites them as the user changes it. The picker's confirm callback formats the
 * values, notifies the listener and dismisses the dialog. Only year, month and day reach the
 * listener, as year-MM-dd with month and day padded to two digits.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择器.<br>
 * 打开dialog方法：<br>
 * mDTPickerDialog = new DateTimepickerDialog(this,android.app.AlertDialog.THEME_HOLO_LIGHT);<br>
 * mDTPickerDialog.setCanceledOnTouchOutside(false); mDTPickerDialog.show();
 */
public class DateTimepickerDialog extends AlertDialog {
    private OnDateTimeSetListener mOnDateTimeSetListener;
    private DateTimepicker        mDateTimePicker;
    /**
     * Read when the dialog is constructed, so the initial values reflect construction time rather
     * than show time.
     */
    private Calendar              mDate   = Calendar.getInstance();
    private int                   Year;
    private int                   Month;
    private int                   Day;
    private int                   Hour;
    private int                   Minute;
    private int                   Second;
    private String                datetimeStr;

    public DateTimepickerDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        this.mDateTimePicker = new DateTimepicker(context);
        setView(mDateTimePicker);
        mDateTimePicker.setOnDateTimeChangedListener(new DateTimepicker.OnDateTimeChangedListener() {
            @Override
            public void onDateTimeChanged(DateTimepicker view, int year, int month, int day, int hour, int minute, int second) {
                Year = year;
                Month = month;
                Day = day;
                Hour = hour;
                Minute = minute;
                Second = second;
            }
        });
        Year = mDate.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to give 1 to 12 before formatting.
        Month = mDate.get(Calendar.MONTH) + 1;
        Day = mDate.get(Calendar.DAY_OF_MONTH);
        Hour = mDate.get(Calendar.HOUR_OF_DAY);
        Minute = mDate.get(Calendar.MINUTE);
        Second = mDate.get(Calendar.SECOND);
        mDateTimePicker.setmOnClickLister(new DateTimepicker.OnClickListener() {
            @Override
            public void confirm(boolean result) {
                // Only a true result builds and sends the text; in either case the dialog is
                // dismissed below.
                if (result) {
                    datetimeStr = Year + "-" + Month + "-" + Day + " " + Hour + ":" + Minute + ":" + Second;
                    datetimeStr = String.valueOf(Year);
                    // Values under 10 get a leading zero; for example, month 3 and day 12 append
                    // "-03-12" after the year.
                    if (Month < 10) {
                        datetimeStr += "-0" + Month;
                    } else {
                        datetimeStr += "-" + Month;
                    }
                    if (Day < 10) {
                        datetimeStr += "-0" + Day;
                    } else {
                        datetimeStr += "-" + Day;
                    }
                    if (mOnDateTimeSetListener != null) {
                        mOnDateTimeSetListener.OnDateTimeSet(datetimeStr);
                    }
                }
                DateTimepickerDialog.this.dismiss();
            }
        });
        // Outside touches do not close the dialog, so it normally ends through the picker's
        // confirm callback.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Optional; without a listener, a confirmed date is formatted but not delivered.
     */
    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    public interface OnDateTimeSetListener {

        void OnDateTimeSet(String datetimeStr);
    }

}
