/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: one day cell: its {year, month, day} and whether it belongs to the previous (0), shown (1) or next (2) month. */
package com.othershe.calendarview.bean;

public class DateBean {
    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }

    /** 0: day of the previous month, 1: day of the month shown, 2: day of the next month. */
    public int getType() {
        return type;
    }
}
