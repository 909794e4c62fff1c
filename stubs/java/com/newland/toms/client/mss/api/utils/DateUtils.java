package com.newland.toms.client.mss.api.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the MSS client library's date helper.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The date in the given SimpleDateFormat pattern. */
    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
