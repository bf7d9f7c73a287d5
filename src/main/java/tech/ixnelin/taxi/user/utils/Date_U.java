package tech.ixnelin.taxi.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The server sends times as Unix seconds in decimal strings, and the pickers send
 * them back the same way. Day strings ("yyyy-MM-dd") are joined to clock times with a comma before
 * getTime1/getTime2 turn them into seconds.
 */
public class Date_U {

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date date(String seconds) {
        return new Date(Long.parseLong(seconds.trim()) * 1000);
    }

    private static String seconds(String pattern, String text) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text + " does not match " + pattern, e);
        }
    }

    private static String week(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return format(DAY, new Date());
    }

    /** Today as "yyyy-MM-dd", to be joined with ",HH:mm" for getTime1. */
    public static String getTodayDateTimes() {
        return format(DAY, new Date());
    }

    /** "yyyy-MM-dd,HH:mm" to Unix seconds. */
    public static String getTime1(String dayAndTime) {
        return seconds(DAY + ",HH:mm", dayAndTime);
    }

    /** "yyyy-MM-dd,HH:mm:ss" to Unix seconds. */
    public static String getTime2(String dayAndTime) {
        return seconds(DAY + ",HH:mm:ss", dayAndTime);
    }

    /** Unix seconds of now plus the given minutes. */
    public static String getMinAfter(int minutes) {
        return String.valueOf(System.currentTimeMillis() / 1000 + minutes * 60L);
    }

    /** Seconds to "yyyy-MM-dd HH:mm". */
    public static String time(String seconds) {
        return format("yyyy-MM-dd HH:mm", date(seconds));
    }

    /** Seconds to "yyyy-MM-dd", the day part getTime2 takes back. */
    public static String timet(String seconds) {
        return format(DAY, date(seconds));
    }

    /** Seconds to "MM-dd", e.g. 11-01. */
    public static String timets(String seconds) {
        return format("MM-dd", date(seconds));
    }

    /** Seconds to "yyyy-MM-dd HH:mm:ss", for account entries. */
    public static String times2(String seconds) {
        return format("yyyy-MM-dd HH:mm:ss", date(seconds));
    }

    /** Seconds to "MM月dd日 HH:mm", the departure label of a carpool. */
    public static String times4(String seconds) {
        return format("MM月dd日 HH:mm", date(seconds));
    }

    /** Seconds to "HH:mm", e.g. 08:50. */
    public static String times5(String seconds) {
        return format("HH:mm", date(seconds));
    }

    /** Seconds to the hour "HH". */
    public static String times6(long seconds) {
        return format("HH", new Date(seconds * 1000));
    }

    /** Seconds to the weekday as "星期一". */
    public static String changeweek(String seconds) {
        return "星期" + week(date(seconds));
    }

    /** Seconds to the weekday as "周一". */
    public static String changeweekOne(String seconds) {
        return "周" + week(date(seconds));
    }

    /** A "yyyy-MM-dd HH:mm" string (as time gives) to the weekday as "周一". */
    public static String weekOne(String dateTime) {
        try {
            return "周" + week(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException(dateTime, e);
        }
    }
}
