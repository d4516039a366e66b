/*
 * Formats a millisecond timestamp with the caller's DateFormat, in that format's time zone.
 */
package com.dalsalor.guardian.app.utils;

import java.text.DateFormat;
import java.util.Date;

public class DateUtil {
    public static String format(long time, DateFormat format) {
        return format.format(new Date(time));
    }
}
