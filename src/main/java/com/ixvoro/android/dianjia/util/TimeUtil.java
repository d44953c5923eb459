/*
 * Formats instants as text with the pattern constants below, and compares two instants by calendar
 * day. Both use the device's default time zone.
 */
package com.ixvoro.android.dianjia.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the older screens.
 */
public class TimeUtil {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_DOT_FORMAT = "yyyy.MM.dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DOT_DATE = "yyyy.MM.dd";
    public static final String DATE_FORMAT_MONTH = "MM.dd";
    public static final String DATE_FORMAT_TIME = "HH:mm";

    /**
     * A fresh SimpleDateFormat is built on every call, so callers on different threads share no
     * formatter state; Locale.CHINA fixes the locale the pattern is applied in.
     */
    public static String getTime(long timeInMillis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeInMillis));
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Two instants a minute apart on either side of local midnight give different days here,
     * because the year and day-of-year of each are compared, not the elapsed time.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long time1, long time2) {
        return isSameDay(new Date(time1), new Date(time2));
    }
}
