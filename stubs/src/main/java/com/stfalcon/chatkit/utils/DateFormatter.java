// Stand-in for com.stfalcon.chatkit.utils.DateFormatter (ChatKit chat UI library, not served by any registry).
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day comparisons for chat lists, in the device's time zone and locale.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Formats with a predefined pattern; a null date gives "". */
    public static String format(Date date, Template template) {
        return format(date, template.get());
    }

    /** Formats with a SimpleDateFormat pattern; a null date gives "". */
    public static String format(Date date, String format) {
        if (date == null) return "";
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** True when both dates fall on the same calendar day; false when either is null. */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime());
    }

    /** True when the date falls in the current calendar year; false for null. */
    public static boolean isCurrentYear(Date date) {
        if (date == null) return false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Calendar now = Calendar.getInstance();
        return cal.get(Calendar.ERA) == now.get(Calendar.ERA)
                && cal.get(Calendar.YEAR) == now.get(Calendar.YEAR);
    }

    /** Predefined patterns. */
    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
        TIME("HH:mm");

        private final String template;

        Template(String template) {
            this.template = template;
        }

        public String get() {
            return template;
        }
    }

    /** Turns a date into the text shown for it. */
    public interface Formatter {
        String format(Date date);
    }
}
