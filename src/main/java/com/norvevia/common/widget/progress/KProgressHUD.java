/*
 * Builds the dialog and its views once in the constructor, and chained setters then configure them
 * before show. Window settings, including dimming, are applied only inside show. dismiss closes
 * the dialog only if it is showing.
 */
package com.norvevia.common.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：圆角背景上一个转圈和一行文字
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final BackgroundLayout background;
    private final TextView labelView;
    private final ProgressBar progressBar;
    /**
     * The default of 0 means FLAG_DIM_BEHIND dims nothing unless setDimAmount is called.
     */
    private float dimAmount;

    /**
     * The Dialog needs an Activity context to be shown; an application context fails when the
     * window is added.
     */
    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        background = new BackgroundLayout(context);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setGravity(Gravity.CENTER);
        // This is 16dp of padding, truncated by Helper, which is 48px at density 3.
        int padding = Helper.dpToPixel(16, context);
        background.setPadding(padding, padding, padding, padding);
        background.setCornerRadius(10);
        progressBar = new ProgressBar(context);
        background.addView(progressBar);
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setVisibility(TextView.GONE);
        background.addView(labelView);
        dialog.setContentView(background);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // 只有转圈一种样式
        progressBar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        labelView.setText(label);
        // null hides the label, while an empty string keeps an empty label visible.
        labelView.setVisibility(label == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        // Touches outside the dialog never dismiss it; the flag only decides whether the back key
        // cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        // 系统转圈的速度是固定的
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        // The value is only stored, so changing it after show has no effect until the next show.
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        background.setBaseColor(color);
        return this;
    }

    public KProgressHUD show() {
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // The check makes repeated dismiss calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
