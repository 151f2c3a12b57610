/*
 * Builds date text: pads numbers to two digits and formats epoch milliseconds with a pattern.
 */
package com.zalvemex.datarepo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for requests and labels.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 1 gives "01", 12 gives "12".
     */
    public static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat on each call means no instance of this non-thread-safe class is
        // shared. It uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
