/*
 * Parses the time and takes its distance from now in milliseconds. It then returns the text for
 * the first bucket the distance falls below, with the count truncated by integer division.
 */
package com.velnorel.blueberry.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's "yyyy-MM-dd HH:mm:ss" times into relative text: under a minute "刚刚",
 * then "N分钟前", "N小时前", "N天前" (under 30 days), "N个月前" (under a year), "N年前".
 */
public class RelativeDateFormat {
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    /**
     * Months are counted as 30 days and years as 365, so 59 days gives "1个月前".
     */
    private static final long ONE_MONTH = 30 * ONE_DAY;
    private static final long ONE_YEAR = 365 * ONE_DAY;

    public static String format(String time) throws ParseException {
        // Text the pattern can't parse throws ParseException to the caller; the device's default
        // time zone is assumed.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        long delta = System.currentTimeMillis() - date.getTime();
        // A time in the future gives a negative delta and reads as under a minute.
        if (delta < ONE_MINUTE) {
            return "刚刚";
        }
        if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        }
        if (delta < ONE_DAY) {
            // Example: 90 minutes is past the hour bucket, and 5,400,000 / 3,600,000 gives "1小时前".
            return delta / ONE_HOUR + "小时前";
        }
        if (delta < ONE_MONTH) {
            return delta / ONE_DAY + "天前";
        }
        if (delta < ONE_YEAR) {
            return delta / ONE_MONTH + "个月前";
        }
        return delta / ONE_YEAR + "年前";
    }
}
