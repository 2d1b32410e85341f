/*
 * A LinearLayout whose background is a solid rounded rectangle, black by default. Color and radius
 * are kept in fields, and each setter rebuilds the drawable from both, so either can be set in any
 * order without losing the other.
 */
package com.norvevia.common.widget.progress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norvevia.common.R;

class BackgroundLayout extends LinearLayout {
    private float mCornerRadius;
    private int mBackgroundColor;

    public BackgroundLayout(Context context) {
        super(context);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The radius is still 0 here. The resource color is stored in mBackgroundColor, so
        // setCornerRadius before setBaseColor keeps it.
        mBackgroundColor = getContext().getResources().getColor(R.color.common_color_black);
        initBackground(mBackgroundColor, mCornerRadius);
    }

    /**
     * A new GradientDrawable is made on every call rather than changing the current one.
     */
    private void initBackground(int backgroundColor, float mCornerRadius) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setColor(backgroundColor);//内层颜色
        bgDrawable.setCornerRadius(mCornerRadius);
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(bgDrawable);
        } else {
            setBackgroundDrawable(bgDrawable);
        }
    }

    public void setCornerRadius(float dp) {
        // Takes dp and stores pixels, so the field holds the pixel value that is passed to the
        // drawable.
        mCornerRadius = Helper.dpToPixel(dp, getContext());
        initBackground(mBackgroundColor, mCornerRadius);
    }

    public void setBaseColor(int color) {
        mBackgroundColor = color;
        initBackground(mBackgroundColor, mCornerRadius);
    }
}
