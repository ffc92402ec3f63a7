package anda.travel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting in the device's time zone.
 */
public final class DateUtils {
    /**
     * Milliseconds in 24 hours; daysBetween divides by it.
     */
    private static final long ONE_DAY = 24L * 3600 * 1000;

    private DateUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String format(Date date, String pattern) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe; month and weekday
        // names follow the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    public static String format(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long time) {
        return format(time, "MM月dd日 HH:mm");
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /** Month, day and weekday, e.g. "05月01日 周三". */
    public static String formatDay(long time) {
        return format(time, "MM月dd日 EEE");
    }

    /** Whole calendar days from the day of start to the day of end. */
    public static long daysBetween(Date start, Date end) {
        // Counts date changes, not elapsed time: 23:59 on one day to 00:01 the next gives 1. An
        // end before the start gives a negative count.
        return (startOfDay(end) - startOfDay(start)) / ONE_DAY;
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Adding the zone offset keeps a daylight-saving day from rounding down to one day less.
        return c.getTimeInMillis() + c.get(Calendar.DST_OFFSET);
    }
}
