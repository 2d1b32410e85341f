package com.norvevia.sellauction.widget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：年、月、日、时、分、秒六列，setType 决定显示哪几列（未显示的列保持当前选中的值）。
 * 默认从屏幕底部弹出（isDialog(true) 时居中），初始为当前时间，确定后把选中的时间交给 OnTimeSelectListener，
 * 再次打开时停在上次确定的时间。年份范围 1900 - 2100。
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final Builder mBuilder;
    private final Calendar mSelectedDate = Calendar.getInstance();

    private Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(Builder builder) {
        mBuilder = builder;
        mSelectedDate.set(Calendar.MILLISECOND, 0);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        updateWheels();
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // 半透明背景铺满屏幕
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(mBuilder.backgroundColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.outSideCancelable) {
                    dialog.dismiss();
                }
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // 吃掉面板上的点击，不传给背景
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams;
        if (mBuilder.isDialog) {
            panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            int margin = dp(context, 20);
            panelParams.leftMargin = margin;
            panelParams.rightMargin = margin;
        } else {
            panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        root.addView(panel, panelParams);

        // 标题栏：取消 / 标题 / 确定
        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(mBuilder.titleBgColor);
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        TextView cancel = createTitleButton(context, "取消", mBuilder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(cancel, cancelParams);

        TextView title = new TextView(context);
        title.setText(mBuilder.titleText);
        title.setTextColor(mBuilder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.titleSize);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);

        final TextView submit = createTitleButton(context, "确定", mBuilder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(submit);
            }
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(submit, submitParams);

        // 滚轮，centerLabel 时单位写在滚轮右边，否则写在每一项后面
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setPadding(0, dp(context, 8), 0, dp(context, 8));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // 不弹出键盘编辑
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // 滚轮字号只能在 Android 10 及以上设置，低版本用系统默认字号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize, context.getResources().getDisplayMetrics()));
            }
            mWheels[i] = wheel;
            boolean visible = mBuilder.type[i];
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (mBuilder.centerLabel && visible && mBuilder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(mBuilder.labels[i]);
                label.setTextColor(Color.BLACK);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
                wheels.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        NumberPicker.OnValueChangeListener dayRangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 年、月变化时天数可能变化
                updateDayWheel(mWheels[DAY].getValue());
            }
        };
        mWheels[YEAR].setOnValueChangedListener(dayRangeListener);
        mWheels[MONTH].setOnValueChangedListener(dayRangeListener);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    private TextView createTitleButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setGravity(Gravity.CENTER);
        int padding = dp(context, 15);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /**
     * 把滚轮设置到上次确定的时间
     */
    private void updateWheels() {
        int year = Math.max(START_YEAR, Math.min(END_YEAR, mSelectedDate.get(Calendar.YEAR)));
        setRange(mWheels[YEAR], START_YEAR, END_YEAR, year, YEAR);
        setRange(mWheels[MONTH], 1, 12, mSelectedDate.get(Calendar.MONTH) + 1, MONTH);
        updateDayWheel(mSelectedDate.get(Calendar.DAY_OF_MONTH));
        setRange(mWheels[HOUR], 0, 23, mSelectedDate.get(Calendar.HOUR_OF_DAY), HOUR);
        setRange(mWheels[MINUTE], 0, 59, mSelectedDate.get(Calendar.MINUTE), MINUTE);
        setRange(mWheels[SECOND], 0, 59, mSelectedDate.get(Calendar.SECOND), SECOND);
    }

    private void updateDayWheel(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(mWheels[DAY], 1, maxDay, Math.min(day, maxDay), DAY);
    }

    /**
     * 设置一列的范围和选中值；不居中显示单位时每一项后面带单位，如 "2024年"
     */
    private void setRange(NumberPicker wheel, int min, int max, int value, int column) {
        String label = mBuilder.centerLabel || mBuilder.labels[column] == null ? "" : mBuilder.labels[column];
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
        wheel.setWrapSelectorWheel(mBuilder.cyclic);
    }

    private void returnData(View clickView) {
        mSelectedDate.clear();
        mSelectedDate.set(mWheels[YEAR].getValue(), mWheels[MONTH].getValue() - 1, mWheels[DAY].getValue(),
                mWheels[HOUR].getValue(), mWheels[MINUTE].getValue(), mWheels[SECOND].getValue());
        dismiss();
        if (mBuilder.timeSelectListener != null) {
            mBuilder.timeSelectListener.onTimeSelect(mSelectedDate.getTime(), clickView);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTimeSelectListener {
        /**
         * @param date 选中的时间
         * @param v    被点击的确定按钮
         */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;

        // 年、月、日、时、分、秒是否显示
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
        private String titleText = "";
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int backgroundColor = 0x60000000;
        private int titleSize = 18;
        private int contentSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private boolean centerLabel = true;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * 显示哪些列，依次为年、月、日、时、分、秒，长度须为 6
         */
        public Builder setType(boolean[] type) {
            if (type == null || type.length != 6) {
                throw new IllegalArgumentException("type must contain 6 elements");
            }
            this.type = type.clone();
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
         * 标题文字大小(sp)
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * 选择器外面的半透明背景色（是颜色值，不是资源 id）
         */
        public Builder setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 点击选择器外面是否关闭
         */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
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

        /**
         * true：在屏幕中间显示；false：从底部弹出
         */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }
    }
}
