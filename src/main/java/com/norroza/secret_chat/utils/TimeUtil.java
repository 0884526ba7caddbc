/*
 * Makes the relative time labels of message lists from a time in milliseconds and the device
 * clock, using the default time zone.
 */
package com.norroza.secret_chat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of message lists, relative to now.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Label of a time in milliseconds: "刚刚" within a minute, "N分钟前" within an hour, "HH:mm"
     * today, "昨天 HH:mm" yesterday, weekday and time within the week, "MM-dd HH:mm" this year
     * and "yyyy-MM-dd HH:mm" before. With abbreviate the clock time is left out of the older
     * labels ("昨天", "星期一", "MM-dd", "yyyy-MM-dd").
     */
    public static String getTimeShowString2(long milliseconds, boolean abbreviate) {
        long now = System.currentTimeMillis();
        long diff = now - milliseconds;
        // A negative difference (a time in the future) skips both minute labels and falls through
        // to the calendar checks.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Whole minutes, rounded down. Example: 25 min 40 s ago gives "25分钟前".
            return (diff / (60 * 1000L)) + "分钟前";
        }

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Midnight at the start of today in local time; every later check measures days from here.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        long dayMillis = 24 * 60 * 60 * 1000L;

        Date date = new Date(milliseconds);
        String clock = format("HH:mm", date);
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);

        if (milliseconds >= todayStart && milliseconds < todayStart + dayMillis) {
            return clock;
        }
        if (milliseconds >= todayStart - dayMillis && milliseconds < todayStart) {
            return abbreviate ? "昨天" : "昨天 " + clock;
        }
        // The yesterday branch comes first, so this one covers two to six days back.
        if (milliseconds >= todayStart - 6 * dayMillis && milliseconds < todayStart) {
            String week = getWeekOfDate(then);
            return abbreviate ? week : week + " " + clock;
        }
        // Anything older than six days compares calendar years, so a label shows the year only for
        // earlier years.
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return abbreviate ? format("MM-dd", date) : format("MM-dd HH:mm", date);
        }
        return abbreviate ? format("yyyy-MM-dd", date) : format("yyyy-MM-dd HH:mm", date);
    }

    private static String getWeekOfDate(Calendar calendar) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6 in this
        // Sunday-first array.
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static String format(String pattern, Date date) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
