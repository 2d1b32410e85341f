/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: date helpers: today, parsing "2020.1" / "2020.1.5" strings, month lengths and the month grid. */
package com.othershe.calendarview.utils;

import com.othershe.calendarview.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtil {

    private CalendarUtil() {
    }

    /** Today as {year, month (1-12), day}. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * "2020.1" gives {2020, 1}, "2020.1.5" gives {2020, 1, 5}. "-" and "/" are accepted as separators
     * too; parts that are not numbers become 0.
     */
    public static int[] strToArray(String str) {
        if (str == null) {
            return null;
        }
        String[] parts = str.trim().split("[.\\-/]");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                out[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                out[i] = 0;
            }
        }
        return out;
    }

    /** Number of days of a month (month 1-12). */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the 1st of a month, 0 = Sunday .. 6 = Saturday. */
    public static int getFirstWeekOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The month "offset" months after {year, month}, as {year, month}. */
    public static int[] addMonths(int year, int month, int offset) {
        int index = year * 12 + (month - 1) + offset;
        int year2 = index >= 0 ? index / 12 : -((-index + 11) / 12);
        return new int[]{year2, index - year2 * 12 + 1};
    }

    /** Months from {y1, m1} to {y2, m2} (negative when the second is earlier). */
    public static int monthsBetween(int y1, int m1, int y2, int m2) {
        return (y2 * 12 + m2) - (y1 * 12 + m1);
    }

    /** Compares two {y, m, d} dates; missing parts count as 0. */
    public static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = a != null && a.length > i ? a[i] : 0;
            int y = b != null && b.length > i ? b[i] : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * The 42 cells (6 weeks, Sunday first) of a month: trailing days of the previous month (type 0),
     * the month itself (type 1) and leading days of the next month (type 2).
     */
    public static List<DateBean> getMonthDate(int year, int month) {
        List<DateBean> out = new ArrayList<>(42);
        int first = getFirstWeekOfMonth(year, month);
        int days = getMonthDays(year, month);
        int[] last = addMonths(year, month, -1);
        int[] next = addMonths(year, month, 1);
        int lastDays = getMonthDays(last[0], last[1]);
        for (int i = first - 1; i >= 0; i--) {
            out.add(new DateBean(new int[]{last[0], last[1], lastDays - i}, DateBean.TYPE_LAST_MONTH));
        }
        for (int d = 1; d <= days; d++) {
            out.add(new DateBean(new int[]{year, month, d}, DateBean.TYPE_CURRENT_MONTH));
        }
        int d = 1;
        while (out.size() < 42) {
            out.add(new DateBean(new int[]{next[0], next[1], d++}, DateBean.TYPE_NEXT_MONTH));
        }
        return out;
    }
}
