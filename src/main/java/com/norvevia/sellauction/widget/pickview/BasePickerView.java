/*
 * Builds a full-screen dialog with a dim background and a white panel that holds a cancel / title
 * / confirm bar and a horizontal row of wheels supplied by a subclass. The dialog is built on the
 * first show and then reused. initWheels therefore runs once, while updateWheels runs on every
 * show, so subclasses create their wheels in the first and only set values in the second. Confirm
 * hands control to returnData. Cancel and background taps dismiss without any callback. Title-bar
 * text, colors and layout mode are read from the builder only when the dialog is built.
 */
package com.norvevia.sellauction.widget.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 选择器的弹框：半透明背景铺满屏幕，面板从底部弹出（isDialog(true) 时居中），
 * 标题栏是 取消 / 标题 / 确定，下面一排滚轮由子类放入。每次 show 前按选中的值刷新滚轮。
 */
public abstract class BasePickerView<B extends BasePickerView.Builder<B>> {
    /**
     * Shared with subclasses, which read their own options from it.
     */
    protected final B mBuilder;
    /**
     * Null until the first show; after that the same dialog and wheels are reused.
     */
    private Dialog mDialog;

    BasePickerView(B builder) {
        mBuilder = builder;
    }

    /**
     * 放入滚轮
     */
    protected abstract void initWheels(Context context, LinearLayout wheels);

    /**
     * 把滚轮设置到选中的值
     */
    protected abstract void updateWheels();

    /**
     * 点击确定：记下选中的值，关闭并回调
     */
    protected abstract void returnData(View clickView);

    /**
     * The dialog must exist before updateWheels, because the wheels are created inside
     * createDialog; the wheels are refreshed even when the dialog is already showing.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        updateWheels();
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing if show was never called; subclasses call it from returnData before invoking
     * their listener.
     */
    protected void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        // The translucent theme leaves the window see-through, so the dim color comes only from
        // the root view's background.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // 半透明背景铺满屏幕
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(mBuilder.backgroundColor);
        // Tapping the dim area closes the dialog only when outSideCancelable is set; it never
        // calls returnData, so no selection is recorded.
        root.setOnClickListener(v -> {
            if (mBuilder.outSideCancelable) {
                dialog.dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // 吃掉面板上的点击，不传给背景
        panel.setClickable(true);
        // Dialog mode centers the panel with 20dp side margins; otherwise it sits full-width at
        // the bottom.
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mBuilder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (mBuilder.isDialog) {
            panelParams.leftMargin = dp(context, 20);
            panelParams.rightMargin = dp(context, 20);
        }
        root.addView(panel, panelParams);

        // 标题栏：取消 / 标题 / 确定
        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(mBuilder.titleBgColor);
        // Fixed 44dp bar height; the three title views fill it vertically through titleParams.
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        TextView cancel = createTitleButton(context, "取消", mBuilder.cancelColor);
        // Cancel only dismisses, so subclasses keep their last confirmed values and the next show
        // restores them.
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleBar.addView(cancel, titleParams(RelativeLayout.ALIGN_PARENT_LEFT));

        TextView title = new TextView(context);
        title.setText(mBuilder.titleText);
        title.setTextColor(mBuilder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.titleSize);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, titleParams(RelativeLayout.CENTER_IN_PARENT));

        TextView submit = createTitleButton(context, "确定", mBuilder.submitColor);
        // returnData receives the submit TextView as clickView, which the listeners pass on as the
        // clicked button.
        submit.setOnClickListener(this::returnData);
        titleBar.addView(submit, titleParams(RelativeLayout.ALIGN_PARENT_RIGHT));

        // 滚轮
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setPadding(0, dp(context, 8), 0, dp(context, 8));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called after the wheel row is attached to the panel, and only once per dialog.
        initWheels(context, wheels);

        dialog.setContentView(root);
        // The window must match the screen so that the dim root covers everything and BOTTOM
        // gravity places the panel at the screen edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Height MATCH_PARENT makes each title view fill the 44dp bar; the rule picks left, center or
     * right.
     */
    private static RelativeLayout.LayoutParams titleParams(int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        return params;
    }

    /**
     * 17sp text with 15dp horizontal padding gives the tap area around the short label.
     */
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
     * 一个滚轮，等分一排的宽度
     */
    protected NumberPicker createWheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        // 不弹出键盘编辑
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // 滚轮字号只能在 Android 10 及以上设置，低版本用系统默认字号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize, context.getResources().getDisplayMetrics()));
        }
        // Width 0 with weight 1 splits the row equally among the wheels; wheels set to GONE take
        // no share.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel, for example 15dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 两种选择器共用的设置，setter 返回各自的 Builder 以便接着链式调用
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        /**
         * Used to build every view and the dialog itself.
         */
        final Context context;

        String titleText = "";
        int titleColor = 0xFF000000;
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        /**
         * Black with partial alpha, drawn behind the panel.
         */
        int backgroundColor = 0x60000000;
        int titleSize = 18;
        /**
         * In sp; applied to wheel text only on Android 10 and above.
         */
        int contentSize = 18;
        boolean outSideCancelable = true;
        /**
         * Defaults to false, so the panel slides up from the bottom.
         */
        boolean isDialog;

        Builder(Context context) {
            this.context = context;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            // The unchecked cast is valid because each subclass builder passes itself as B, as
            // OptionsPickerView.Builder and TimePickerView.Builder do.
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return (B) this;
        }

        public B setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return (B) this;
        }

        /**
         * 选择器外面的半透明背景色（是颜色值，不是资源 id）
         */
        public B setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return (B) this;
        }

        /**
         * 标题文字大小(sp)
         */
        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }

        /**
         * 点击选择器外面是否关闭
         */
        public B setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return (B) this;
        }

        /**
         * true：在屏幕中间显示；false：从底部弹出
         */
        public B isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return (B) this;
        }
    }
}
