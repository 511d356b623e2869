/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern.
 */
package com.android.commonlibs.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒时间戳按 pattern 格式化，如 "yyyy"
     */
    public static String transformLongTimeFormat(long time, String pattern) {
        // A new formatter each call, so it can be used from any thread. It uses the default locale
        // and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
