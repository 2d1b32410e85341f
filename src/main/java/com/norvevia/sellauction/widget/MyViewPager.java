/*
 * Lets a ViewPager take its height from its pages when the height spec is not EXACTLY. A first
 * super.onMeasure creates the current and adjacent pages. Each child is then measured at the
 * content width with unlimited height, and the tallest one plus vertical padding becomes an
 * EXACTLY spec, capped under AT_MOST. super.onMeasure then runs again with that spec.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度可以 wrap_content 的 ViewPager：高度不是固定值时取已加载页面（含预加载的相邻页）中最高的一页，
 * 适合放在 ScrollView 等纵向滚动的容器里。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY height the pages are never inspected and ViewPager measures as usual.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 先让 ViewPager 加载页面，再按页面的高度重新测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // Clamped at zero so horizontal padding wider than the view never produces a negative
            // spec size.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            height += getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Example: tallest page 400, padding 10 top and 10 bottom, AT_MOST 300 gives EXACTLY
            // 300; under UNSPECIFIED the same pages give 420.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
