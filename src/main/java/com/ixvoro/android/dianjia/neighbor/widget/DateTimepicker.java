/*
 * Builds its whole view in code: three NumberPicker wheels in a row, with two equal-width buttons
 * beneath them. Any wheel change runs onDateChanged. That method first fits the day wheel to the
 * chosen month's length, then passes the wheel values plus the clock's current hour, minute and
 * second to the change listener. The button listener only learns which button was pressed. Either
 * listener may be unset, and its events are then dropped.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date picker of the parcel filter: year, month (1 to 12) and day wheels over a cancel and a
 * confirm button. Each change reports the date with the current time of day; the buttons report
 * confirm(true) or confirm(false).
 */
public class DateTimepicker extends LinearLayout {

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimepicker view, int year, int month, int day, int hour, int minute, int second);
    }

    public interface OnClickListener {
        void confirm(boolean result);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateTimeChangedListener mOnDateTimeChangedListener;
    private OnClickListener mOnClickLister;

    public DateTimepicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // For a current year Y, the wheel spans Y-10 to Y+10 and starts at Y.
        yearPicker = addPicker(wheels, now.get(Calendar.YEAR) - 10, now.get(Calendar.YEAR) + 10, now.get(Calendar.YEAR));
        // Calendar months are 0-based while the wheel shows 1 to 12, so 1 is added here and
        // subtracted again in onDateChanged.
        monthPicker = addPicker(wheels, 1, 12, now.get(Calendar.MONTH) + 1);
        // The day range starts as the current month's length; onDateChanged refits it after each
        // change.
        dayPicker = addPicker(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 for each button splits the row evenly between them.
        buttons.addView(addButton(context, "取消", false), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(addButton(context, "确定", true), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    private NumberPicker addPicker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // All three wheels share this handler, so a change to any of them recomputes the day range
        // before reporting.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onDateChanged();
            }
        });
        parent.addView(picker);
        return picker;
    }

    /**
     * result is captured per button, so cancel reports false and confirm reports true.
     */
    private Button addButton(Context context, String text, final boolean result) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLister != null) {
                    mOnClickLister.confirm(result);
                }
            }
        });
        return button;
    }

    /**
     * Keeps the day within the chosen month, then reports the date.
     */
    private void onDateChanged() {
        Calendar date = Calendar.getInstance();
        // Day 1 is set instead of keeping today's day so the lenient Calendar cannot roll over.
        // Today being the 31st with the wheel at month 2 would otherwise land in March and give
        // March's length.
        date.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // NumberPicker clamps a value above the new maximum. A day of 31 becomes 30 when the month
        // moves to 4.
        dayPicker.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (mOnDateTimeChangedListener != null) {
            Calendar now = Calendar.getInstance();
            // The month goes out 1-based as shown on the wheel. Hour, minute and second are not
            // chosen by the user; they come from the clock at the moment of the change.
            mOnDateTimeChangedListener.onDateTimeChanged(this, yearPicker.getValue(), monthPicker.getValue(),
                    dayPicker.getValue(), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        }
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        mOnDateTimeChangedListener = listener;
    }

    public void setmOnClickLister(OnClickListener listener) {
        mOnClickLister = listener;
    }
}
