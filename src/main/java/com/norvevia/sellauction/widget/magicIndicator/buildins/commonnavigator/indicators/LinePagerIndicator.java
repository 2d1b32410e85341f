/*
 * Draws a rounded bar along the bottom edge that spans the current title, interpolated toward the
 * next title by the scroll offset. Rectangles arrive through onPositionDataProvide and are copied
 * locally. Selection and scroll-state callbacks do nothing, so the bar moves only when
 * onPageScrolled is called.
 */
package com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 直线指示器：在选中标题的底部画一条与标题等宽的线，滑动时线的位置和宽度在相邻两个标题之间过渡。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private static final int DEFAULT_COLOR = 0xFFD7B172;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final List<Rect> mPositionDataList = new ArrayList<>();

    /**
     * 线的高度(px)，0 表示不画
     */
    private float mLineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(DEFAULT_COLOR);
        // A 3dp default converted to pixels; at density 3 it is 9px.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first scroll call sets a width, or when the height is 0.
        if (mLineHeight <= 0 || mLineRect.width() <= 0) {
            return;
        }
        // A radius of half the height gives fully rounded ends.
        float radius = mLineHeight / 2;
        canvas.drawRoundRect(mLineRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // 位置可能超出标题个数（如 ViewPager 页数多于标题），取最接近的标题
        Rect current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        Rect next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        // Example: current spans 0 to 100, next spans 100 to 250, offset 0.4 gives left 40 and
        // right 160.
        float left = current.left + (next.left - current.left) * positionOffset;
        float right = current.right + (next.right - current.right) * positionOffset;
        // The bottom is the view's current height, so the bar hugs the bottom edge.
        float bottom = getHeight();
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        mPositionDataList.clear();
        if (dataList != null) {
            // The entries are copied so the navigator's later clear leaves this list intact. No
            // redraw happens until the next onPageScrolled.
            mPositionDataList.addAll(dataList);
        }
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        // Takes effect at once, but the rectangle keeps the old top until the next scroll call
        // recomputes it.
        invalidate();
    }
}
