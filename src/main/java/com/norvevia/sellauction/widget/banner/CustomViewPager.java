/*
 * ViewPager that leaves padding unclipped, turns off overscroll effects, and reorders child
 * drawing so pages nearer the pager's horizontal center draw later and land on top.
 * getChildDrawingOrder builds a sorted table of each child's distance from center and reads it
 * from the far end.
 */
package com.norvevia.sellauction.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>(); // 分发顺序坐标

    private SparseArray<Integer> childIndex = new SparseArray<>(); // 中心X坐标对应的item位置

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false); // 设置padding后item没有被截取则需要此属性
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 给viewPager的子Item们指定绘制顺序
     *
     * @param childCount    : 子View个数
     * @param drawingPostion: drawing的位置
     * @return 子View的坐标
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPostion) {
        // The table is rebuilt at the start of each drawing pass, or when the child count no
        // longer matches it; later positions in the same pass reuse it.
        if (drawingPostion == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();

            int centerX = getViewCenterX(this);
            for (int i = 0; i < childCount; i++) {
                int center = getViewCenterX(getChildAt(i));
                int abs = Math.abs(centerX - center);
                // On a tie, the second child gets distance + 1 so both keep distinct keys. For
                // example, a parent center of 540 and child centers of 200 and 880 give 340 and
                // 341.
                if (childIndex.get(abs) != null) {
                    abs += 1;
                }
                childCenterXAbs.add(abs);
                childIndex.append(abs, i);
            }
            Collections.sort(childCenterXAbs);
        }

        // Position p takes the (count-1-p)th smallest distance. With distances 0, 340 and 341 for
        // children 0, 1 and 2, positions 0, 1 and 2 return children 2, 1 and 0.
        int last = childIndex.get(childCenterXAbs.get(childCount - 1 - drawingPostion));
        return last;
    }

    /**
     * 获取View的中心X坐标
     */
    private int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }


}
