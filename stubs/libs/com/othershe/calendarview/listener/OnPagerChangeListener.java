/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: called when the calendar turns to another month, with {year, month}. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
