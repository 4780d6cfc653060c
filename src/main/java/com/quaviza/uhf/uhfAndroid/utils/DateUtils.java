package com.quaviza.uhf.uhfAndroid.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-level date helpers.
 */
public class DateUtils {

    /**
     * Compares two calendars by year, month and day only: negative when c1 is an earlier day,
     * 0 on the same day, positive when later.
     */
    public static int compareCalendarOnymd(Calendar c1, Calendar c2) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int field : fields) {
            int diff = c1.get(field) - c2.get(field);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** Moves the calendar to 00:00:00.000 of its day and returns it. */
    public static Calendar getZeroPoint(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Today at 00:00:00.000. */
    public static Date getCurrentZeroPointDate() {
        return getZeroPoint(Calendar.getInstance()).getTime();
    }

    /**
     * How long before now (or before the given time) the date lies, in words: 刚刚, N分钟前,
     * N小时前, N天前, and the plain date from 30 days on. Null gives "".
     */
    public static String getTimeDiffDesc(Date date, Date now) {
        if (date == null) {
            return "";
        }
        long diff = (now == null ? System.currentTimeMillis() : now.getTime()) - date.getTime();
        long minutes = diff / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        return DateFormatPattern.formatyyyyMMdd(date);
    }
}
