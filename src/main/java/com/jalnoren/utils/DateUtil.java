/*
 * Reads the device clock in the default time zone, giving the time of day as text and whether
 * today is Saturday or Sunday.
 */
package com.jalnoren.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * @return the time of day as "HH:mm:ss", e.g. "07:30:00"
     */
    public static String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static boolean isWeekend() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }
}
