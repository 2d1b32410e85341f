/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: called when a day is tapped in single-choice mode, with the tapped cell and its date. */
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
