/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: date helpers: today and parsing "2020.1" / "2020.1.5" strings. */
package com.othershe.calendarview.utils;

import java.util.Calendar;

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
}
