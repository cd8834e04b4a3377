/*
 * Formats server timestamps given in Unix seconds with a pattern the caller supplies.
 */
package com.wb.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static TimeUtils newInsantce() {
        return new TimeUtils();
    }

    /** Formats a server timestamp given in Unix seconds. */
    public String getDateToString(long seconds, String pattern) {
        // Multiplies by 1000 because Date takes milliseconds; the device's default time zone
        // applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
