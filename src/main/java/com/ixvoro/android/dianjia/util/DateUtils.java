package com.ixvoro.android.dianjia.util;

import java.util.Date;

/**
 * The oldest screens' name for TimeUtil's formatting.
 */
public class DateUtils {

    public static final String DATE_TIME_FORMAT = TimeUtil.DEFAULT_DATE_FORMAT;

    public static String format(Date date, String format) {
        return TimeUtil.getTime(date, format);
    }
}
