package lib.calendar.model;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Stand-in for the calendar library's day (not served): one day of a month grid, with its lunar
 * text (from ICU's Chinese calendar) and the solar term that begins on it (from the sun's place).
 * No caller marks days, so a day has no scheme.
 */
public class CalendarDay {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] NUMBERS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    // The 24 solar terms, from the one at the sun's longitude 0 (spring equinox), 15 degrees apart.
    private static final String[] SOLAR_TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至",
            "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final boolean currentDay;
    private final boolean weekend;
    private final String solarTerm;
    private final String lunar;
    private String scheme;
    private int schemeColor;

    /** A day (month from 1); currentMonth tells whether it belongs to the month shown. */
    public CalendarDay(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        Calendar date = new GregorianCalendar(year, month - 1, day);
        Calendar today = Calendar.getInstance();
        currentDay = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                && day == today.get(Calendar.DAY_OF_MONTH);
        int weekDay = date.get(Calendar.DAY_OF_WEEK);
        weekend = weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
        solarTerm = solarTermOf(year, month, day);
        ChineseCalendar lunarDate = new ChineseCalendar(date.getTime());
        int lunarDay = lunarDate.get(ChineseCalendar.DAY_OF_MONTH);
        if (!solarTerm.isEmpty()) {
            lunar = solarTerm;
        } else if (lunarDay == 1) {
            lunar = (lunarDate.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + LUNAR_MONTHS[lunarDate.get(ChineseCalendar.MONTH)];
        } else if (lunarDay % 10 == 0) {
            lunar = new String[]{"", "初十", "二十", "三十"}[lunarDay / 10];
        } else {
            lunar = new String[]{"初", "十", "廿"}[lunarDay / 10] + NUMBERS[lunarDay % 10];
        }
    }

    /** The term whose longitude the sun reaches on this day, China time; "" when none. */
    private static String solarTermOf(int year, int month, int day) {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        start.clear();
        start.set(year, month - 1, day);
        int before = (int) (sunLongitude(start.getTimeInMillis()) / 15);
        int after = (int) (sunLongitude(start.getTimeInMillis() + 86400000L) / 15);
        return before == after ? "" : SOLAR_TERMS[after];
    }

    /** The sun's apparent ecliptic longitude in degrees, within about 0.01 degree. */
    private static double sunLongitude(long millis) {
        double n = (millis - 946728000000L) / 86400000.0; // days from 2000-01-01 12:00 UTC
        double g = Math.toRadians(357.528 + 0.9856003 * n);
        double l = 280.460 + 0.9856474 * n + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g);
        return (l % 360 + 360) % 360;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    /** The lunar day, or the lunar month on its first day, or the solar term that begins. */
    public String getLunar() {
        return lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }
}
