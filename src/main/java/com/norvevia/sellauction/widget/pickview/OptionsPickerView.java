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

import com.norvevia.sellauction.widget.pickview.model.IPickerViewData;

import java.util.List;

/**
 * 条件选择器，最多三级联动：第二级按第一级的位置取列表，第三级按前两级的位置取列表。
 * 从屏幕底部弹出，确定后把三级的位置（未使用的级为 0）交给 OnOptionsSelectListener，
 * 再次打开时停在上次确定或 setSelectOptions 设置的位置。
 * 列表项实现了 IPickerViewData 时显示 getPickerViewText()，否则显示 toString()。
 */
public class OptionsPickerView<T> {
    private final Builder mBuilder;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private int mSelect1;
    private int mSelect2;
    private int mSelect3;

    private Dialog mDialog;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    /**
     * 一级选择器
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * 二级联动
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * 三级联动
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mSelect1 = 0;
        mSelect2 = 0;
        mSelect3 = 0;
        if (mDialog != null) {
            updateWheels();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect1 = Math.max(0, option1);
        mSelect2 = Math.max(0, option2);
        mSelect3 = Math.max(0, option3);
        if (mDialog != null) {
            updateWheels();
        }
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

        // 半透明背景铺满屏幕，点击背景取消
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(mBuilder.backgroundColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // 吃掉面板上的点击，不传给背景
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

        // 滚轮
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, dp(context, 8), 0, dp(context, 8));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWheel1 = createWheel(context, wheels);
        mWheel2 = createWheel(context, wheels);
        mWheel3 = createWheel(context, wheels);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 一级变化时刷新二、三级
                updateWheel2(newVal, mWheel2.getValue());
                updateWheel3(newVal, mWheel2.getValue(), mWheel3.getValue());
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateWheel3(mWheel1.getValue(), newVal, mWheel3.getValue());
            }
        });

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

    private NumberPicker createWheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        // 不弹出键盘编辑
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // 滚轮字号只能在 Android 10 及以上设置，低版本用系统默认字号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize, context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void updateWheels() {
        setWheelItems(mWheel1, mOptions1Items, mSelect1);
        mWheel2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        updateWheel2(mWheel1.getValue(), mSelect2);
        updateWheel3(mWheel1.getValue(), mWheel2.getValue(), mSelect3);
    }

    private void updateWheel2(int option1, int select) {
        if (mOptions2Items == null) {
            return;
        }
        setWheelItems(mWheel2, getOrNull(mOptions2Items, option1), select);
    }

    private void updateWheel3(int option1, int option2, int select) {
        if (mOptions3Items == null) {
            return;
        }
        List<List<T>> cityList = getOrNull(mOptions3Items, option1);
        setWheelItems(mWheel3, getOrNull(cityList, option2), select);
    }

    /**
     * 更新一列的内容，select 超出范围时取最后一项
     */
    private void setWheelItems(NumberPicker wheel, List<T> items, int select) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(1, size)];
        values[0] = "";
        for (int i = 0; i < size; i++) {
            values[i] = getItemText(items.get(i));
        }
        // 先清掉旧的显示值，否则缩小范围时会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(select, values.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    private String getItemText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private static <E> E getOrNull(List<E> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    private void returnData(View clickView) {
        mSelect1 = mWheel1.getValue();
        mSelect2 = mOptions2Items == null ? 0 : mWheel2.getValue();
        mSelect3 = mOptions3Items == null ? 0 : mWheel3.getValue();
        dismiss();
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(mSelect1, mSelect2, mSelect3, clickView);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnOptionsSelectListener {
        /**
         * @param options1 一级位置
         * @param options2 二级位置，没有二级时为 0
         * @param options3 三级位置，没有三级时为 0
         * @param v        被点击的确定按钮
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        private String titleText = "";
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int backgroundColor = 0x60000000;
        private int titleSize = 18;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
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
         * 标题文字大小(sp)
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * 滚轮文字大小(sp)
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
