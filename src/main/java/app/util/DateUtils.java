/*
 * Formats and compares dates with SimpleDateFormat in Locale.CHINA and the default time zone,
 * using the pattern constants here or any pattern the caller gives.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateUtils {

    public static final String DATE = "yyyy-MM-dd";
    public static final String TIME = "HH:mm";
    public static final String DATE_TIME_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FULL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String SHORT_DATE_TIME = "MM-dd HH:mm";
    public static final String DOT_DATE = "yyyy.MM.dd";
    public static final String DOT_DATE_TIME = "yyyy.MM.dd HH:mm";
    public static final String MONTH_DAY_DOT = "MM.dd";
    public static final String CHINESE_MONTH_DAY_TIME = "MM月dd日 HH:mm";

    /**
     * Builds a new formatter on each call, so calls from different threads share no
     * SimpleDateFormat state. For example, 0 with DATE gives 1970-01-01 when the zone is UTC.
     */
    public static String format(long timeInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeInMillis));
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Two dates are the same day when YEAR and DAY_OF_YEAR match in the default calendar and zone.
     * So 23:59 and 00:01 the next morning differ in DAY_OF_YEAR and are not the same day.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long time1, long time2) {
        return isSameDay(new Date(time1), new Date(time2));
    }

    /**
     * An unparsable date counts as not after now.
     */
    public static boolean isAfterNow(String date, String pattern) {
        // The parsed instant is compared strictly with the current time, so a time equal to now is
        // not after it.
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
