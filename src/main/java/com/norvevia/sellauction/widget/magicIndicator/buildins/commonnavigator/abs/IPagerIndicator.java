/*
 * Receives the pager events that CommonNavigator forwards, plus the title rectangles after each of
 * its layouts. The navigator clears and refills that same list instance every time.
 */
package com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 导航器的指示器，跟随页面滑动绘制在标题下方。
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 标题布局完成后提供每个标题的位置，坐标与指示器自身的坐标一致
     */
    void onPositionDataProvide(List<Rect> dataList);
}
