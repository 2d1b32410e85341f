/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: one day cell: its {year, month, day} and whether it belongs to the previous (0), shown (1) or next (2) month. */
package com.othershe.calendarview.bean;

public class DateBean {
    public static final int TYPE_LAST_MONTH = 0;
    public static final int TYPE_CURRENT_MONTH = 1;
    public static final int TYPE_NEXT_MONTH = 2;

    private int[] solar;
    private int type;

    public DateBean() {
    }

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    /** 0: day of the previous month, 1: day of the month shown, 2: day of the next month. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return solar == null ? "DateBean" : (solar[0] + "." + solar[1] + "." + solar[2] + " type " + type);
    }
}
