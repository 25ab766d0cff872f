/*
 * format chains through formatMillis to formatDate using DEFAULT_PATTERN. Each call builds its own
 * SimpleDateFormat in the default locale, so no formatter is shared between threads.
 */
package lib.common.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and times in the device's time zone.
 */
public class DateUtils {
    /**
     * HH is the 24-hour field, so afternoon times print as 13 to 23 with no AM or PM marker.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String format(long millis) {
        return formatMillis(millis, DEFAULT_PATTERN);
    }
}
