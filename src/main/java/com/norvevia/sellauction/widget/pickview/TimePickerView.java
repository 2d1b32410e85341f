/*
 * Shows six wheels, one per Calendar field, all created once; which ones are visible is fixed by
 * the builder's type array when the dialog is built. mSelectedDate starts at the construction time
 * and changes only on confirm. Each show reloads every wheel from it, clamping the year into
 * range. The day range is recomputed from the year and month wheels whenever either of them
 * scrolls. Confirm builds the date from all six wheels, so hidden columns return the values they
 * were loaded with.
 */
package com.norvevia.sellauction.widget.pickview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：年、月、日、时、分、秒六列，setType 决定显示哪几列（未显示的列保持当前选中的值）。
 * 默认从屏幕底部弹出（isDialog(true) 时居中），初始为当前时间，确定后把选中的时间交给 OnTimeSelectListener，
 * 再次打开时停在上次确定的时间。年份范围 1900 - 2100。
 */
public class TimePickerView extends BasePickerView<TimePickerView.Builder> {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    /**
     * Column indices shared by mWheels, Builder.type and Builder.labels; their order must stay
     * year through second.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    /**
     * The only state carried between shows; returnData is the only writer after construction.
     */
    private final Calendar mSelectedDate = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(Builder builder) {
        super(builder);
        mSelectedDate.set(Calendar.MILLISECOND, 0);
    }

    /**
     * centerLabel 时单位写在滚轮右边，否则写在每一项后面
     */
    @Override
    protected void initWheels(Context context, LinearLayout wheels) {
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = createWheel(context, wheels);
            mWheels[i] = wheel;
            // The type array is read only here, so changing it after the first show does not
            // change the columns.
            boolean visible = mBuilder.type[i];
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The unit label is added right after its own wheel in the row, and only for visible
            // columns with a non-null unit.
            if (mBuilder.centerLabel && visible && mBuilder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(mBuilder.labels[i]);
                label.setTextColor(Color.BLACK);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
                // Wrap-content labels take fixed width, and the weighted wheels share what is
                // left.
                wheels.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // 年、月变化时天数可能变化
        NumberPicker.OnValueChangeListener dayRangeListener = (picker, oldVal, newVal) -> updateDayWheel(mWheels[DAY].getValue());
        // Hour, minute and second have fixed ranges, so only year and month need this listener.
        mWheels[YEAR].setOnValueChangedListener(dayRangeListener);
        mWheels[MONTH].setOnValueChangedListener(dayRangeListener);
    }

    /**
     * 把滚轮设置到上次确定的时间
     */
    @Override
    protected void updateWheels() {
        // A saved year outside 1900-2100 is clamped, for example 2150 becomes 2100; month is
        // shifted because Calendar months start at 0.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, mSelectedDate.get(Calendar.YEAR)));
        setRange(mWheels[YEAR], START_YEAR, END_YEAR, year, YEAR);
        setRange(mWheels[MONTH], 1, 12, mSelectedDate.get(Calendar.MONTH) + 1, MONTH);
        // Must follow the year and month wheels, because updateDayWheel reads their values.
        updateDayWheel(mSelectedDate.get(Calendar.DAY_OF_MONTH));
        setRange(mWheels[HOUR], 0, 23, mSelectedDate.get(Calendar.HOUR_OF_DAY), HOUR);
        setRange(mWheels[MINUTE], 0, 59, mSelectedDate.get(Calendar.MINUTE), MINUTE);
        setRange(mWheels[SECOND], 0, 59, mSelectedDate.get(Calendar.SECOND), SECOND);
    }

    private void updateDayWheel(int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing removes leftover time fields, and day 1 keeps the date valid for any month
        // before asking for its length.
        calendar.clear();
        calendar.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day past the month's end moves to the last day instead of being rejected.
        setRange(mWheels[DAY], 1, maxDay, Math.min(day, maxDay), DAY);
    }

    /**
     * 设置一列的范围和选中值；不居中显示单位时每一项后面带单位，如 "2024年"
     */
    private void setRange(NumberPicker wheel, int min, int max, int value, int column) {
        // Items carry no unit when centerLabel is on or the unit is null; numbers are not
        // zero-padded, for example "5" or "5分".
        String label = mBuilder.centerLabel || mBuilder.labels[column] == null ? "" : mBuilder.labels[column];
        // One entry per value, for example 201 for the years 1900-2100.
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i) + label;
        }
        // 先清掉旧的显示值，否则缩小范围时会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        // Wrapping follows the builder's cyclic flag on every refresh.
        wheel.setWrapSelectorWheel(mBuilder.cyclic);
    }

    @Override
    protected void returnData(View clickView) {
        // Clearing first leaves milliseconds at 0 and drops any fields that were set before.
        mSelectedDate.clear();
        // The month is converted back to Calendar's zero-based value.
        mSelectedDate.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, mWheels[DAY].getValue(),
                mWheels[HOUR].getValue(), mWheels[MINUTE].getValue(), mWheels[SECOND].getValue());
        dismiss();
        mBuilder.timeSelectListener.onTimeSelect(mSelectedDate.getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        /**
         * @param date 选中的时间
         * @param v    被点击的确定按钮
         */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener timeSelectListener;

        // 年、月、日、时、分、秒是否显示
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        private boolean cyclic;
        /**
         * Defaults to one unit label beside each wheel instead of a unit on every item.
         */
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.timeSelectListener = listener;
        }

        /**
         * 显示哪些列，依次为年、月、日、时、分、秒
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 滚轮文字大小(sp)
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * 滚轮是否循环滚动
         */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /**
         * 各列的单位，传 null 表示该列没有单位
         */
        public Builder setLabel(String labelYear, String labelMonth, String labelDay, String labelHours, String labelMins, String labelSeconds) {
            // The order must match the YEAR..SECOND indices used to read labels.
            this.labels = new String[]{labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
            return this;
        }

        /**
         * true：单位只在滚轮右边显示一次；false：每一项后面都带单位
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }
    }
}
