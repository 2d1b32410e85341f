/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: shared switches of chart parts (enabled, text colour and size, offsets). */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** Text size in dp. */
    protected float mTextSize = 10f;
    /** Offsets in dp. */
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Text size in dp, kept between 6 and 24 like the library does. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        if (size > 24f) size = 24f;
        if (size < 6f) size = 6f;
        mTextSize = size;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
