package com.galmeto.dripopcircle.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理. Dates travel between the screens and the server as "yyyy-MM-dd" text, months as
 * "yyyy-MM" and moments as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String MONTH_PATTERN = "yyyy-MM";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static Date parse(String text, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        return format.parse(text.trim());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return now(DATE_PATTERN);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    /** This month as "yyyy-MM". */
    public static String getCurrentMonth() {
        return now(MONTH_PATTERN);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeText() {
        return now(TIME_PATTERN);
    }

    public static String getNowTimeText() {
        return getTimeText();
    }

    /** Now in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Now in the caller's format. */
    public static String getCurrentTime(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * The "yyyy-MM-dd" date days away from date: month and year ends roll over, so "2020-02-28"
     * plus one gives "2020-02-29". Text that is no such date is returned as it is.
     */
    private static String addDays(String date, int days) {
        if (StringUtils.isEmpty(date)) {
            return date;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(date, DATE_PATTERN));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getNextDate(String date) {
        return addDays(date, 1);
    }

    public static String getNextDay(String date) {
        return addDays(date, 1);
    }

    public static String nextDay(String date) {
        return addDays(date, 1);
    }

    public static String getPreviousDate(String date) {
        return addDays(date, -1);
    }

    public static String getPreviousDay(String date) {
        return addDays(date, -1);
    }

    public static String previousDay(String date) {
        return addDays(date, -1);
    }

    public static String getPrevDate(String date) {
        return addDays(date, -1);
    }

    public static String getPreDay(String date) {
        return addDays(date, -1);
    }

    /**
     * Whole days from since to date: daysBetween("2020-01-31", "2020-01-01") is 30, and the
     * arguments swapped give -30. Text that is no "yyyy-MM-dd" date counts as 0 days.
     */
    public static int daysBetween(String date, String since) {
        try {
            return daysBetween(parse(since, DATE_PATTERN), parse(date, DATE_PATTERN));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole calendar days from begin to end, negative when end comes first. */
    public static int daysBetween(Date begin, Date end) {
        return (int) Math.round((startOfDay(end) - startOfDay(begin)) / (double) TimeConstants.DAY);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A calendar set to a "yyyy-MM-dd" day or the first of a "yyyy-MM" month, as the date labels
     * show them; other text gives now.
     */
    public static Calendar parseCalendar(String text) {
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isEmpty(text)) {
            return calendar;
        }
        try {
            calendar.setTime(parse(text, DATE_PATTERN));
        } catch (ParseException e) {
            try {
                calendar.setTime(parse(text, MONTH_PATTERN));
            } catch (ParseException ignored) {
                // not a date: the picker starts at now
            }
        }
        return calendar;
    }
}
