/*
 * Builds a bottom-anchored month-calendar dialog for picking one day. The Builder holds the
 * starting day as a year, month, day array. That array defaults to today and is replaced by
 * setDate or by parsing the string given to setSelectDate. create() uses it for the header text,
 * the first page shown and the preselected day. Picking a day reports it through ISelectDate and
 * closes the dialog, the all-dates control reports -1 for each part, and the cancel icon just
 * closes.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.othershe.calendarview.weiget.VerticalPageTransformer;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;

public class SelectDateDialog extends Dialog {

    public SelectDateDialog(Context context) {
        super(context);
    }

    public SelectDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Receives the chosen day; all three arguments are -1 when the user picks the all-dates
     * option.
     */
    public interface ISelectDate {
        void onSelectDate(int year, int month, int day);
    }

    public static class Builder {

        private Context context;

        /**
         * Index 0 is the year, 1 the month and 2 the day, as create() reads them.
         */
        private int[] date;

        private ISelectDate onSelectDate;

        private String selectDate;

        public Builder(Context context) {
            this.context = context;
            date = CalendarUtil.getCurrentDate();
        }


        public Builder setOnSelectDate(ISelectDate onSelectDate) {
            this.onSelectDate = onSelectDate;
            return this;
        }

        /**
         * setDate and setSelectDate both overwrite the array, so whichever is called last decides
         * the starting day; an empty selectDate string leaves the array unchanged.
         */
        public Builder setDate(int[] dates) {
            this.date = dates;
            return this;
        }

        /**
         * A non-empty string is parsed by CalendarUtil.strToArray and is also passed to the
         * calendar as a preselected day in create().
         */
        public Builder setSelectDate(String selectDate) {
            this.selectDate = selectDate;
            if (!TextUtils.isEmpty(selectDate)) {
                this.date = CalendarUtil.strToArray(selectDate);
            }
            return this;
        }

        public SelectDateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SelectDateDialog dialog = new SelectDateDialog(context, R.style.DialogStyle);
            View layout = inflater.inflate(R.layout.dialog_select_date, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            CalendarView calendarView = layout.findViewById(R.id.calendar);
            // Pages move vertically, and up to three months on each side stay built off screen.
            calendarView.setPageTransformer(false, new VerticalPageTransformer());
            calendarView.setOffscreenPageLimit(3);
            if (!TextUtils.isEmpty(selectDate)) {
                calendarView.setSingleDate(selectDate);
            }
            TextView tvDate = layout.findViewById(R.id.tv_select_date);
            // The header shows year then month and is updated on page changes and on picks.
            tvDate.setText(date[0] + "年" + date[1] + "月");
            calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
                @Override
                public void onPagerChanged(int[] date) {
                    tvDate.setText(date[0] + "年" + date[1] + "月");
                }
            });
            calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    tvDate.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                    // Only a DateBean of type 1 reports the day and closes the dialog; other types
                    // only update the header.
                    if (date.getType() == 1) {
                        if (null != onSelectDate) {
                            onSelectDate.onSelectDate(date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                        }
                        dialog.dismiss();
                    }
                }
            });
            layout.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.tv_all_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional, and the dialog closes even when none was set.
                    if (null != onSelectDate) {
                        onSelectDate.onSelectDate(-1, -1, -1);
                    }
                    dialog.dismiss();
                }
            });
            // The calendar is set up in one chain that ends with init(). The starting month and
            // the preselected day are built as dotted year.month and year.month.day strings, with
            // no zero padding.
            calendarView.setStartEndDate("2000.10", "2040.12")
                    .setDisableStartEndDate("2000.10.10", "2040.10.10")
                    .setInitDate(date[0] + "." + date[1])
                    .setSingleDate(date[0] + "." + date[1] + "." + date[2])
                    .init();

            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // The width follows the same landscape and portrait split as in the other bottom
            // dialogs and is applied by setAttributes along with bottom gravity and the
            // dialog_bottom animation.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                params.width = ScreenUtil.getScreenHeightPix(context);
            } else {
                params.width = ScreenUtil.getScreenWidthPix(context);
            }
            params.gravity = Gravity.BOTTOM;

            win.setAttributes(params);
            win.setWindowAnimations(R.style.dialog_bottom);
            return dialog;
        }
    }
}
