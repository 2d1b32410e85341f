package com.norvevia.sellauction.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 参照ViewPager的PageTransformer在纵向上实现变化效果
 */
public class ScaleYTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9F;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.(position小于-1的时候item在屏幕左侧)
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Height shrinks with distance from the center but is clamped at MIN_SCALE. Position 0
            // gives 1.0, 0.05 gives 0.95, and 0.5 gives 0.9 instead of 0.5.
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleY(MIN_SCALE);
        }
    }
}
