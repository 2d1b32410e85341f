/*
 * Connects a ViewPager to a MagicIndicator by adding a page-change listener that passes all three
 * callbacks through unchanged. The listener is added but never removed here, so the pager keeps a
 * reference to the indicator for as long as the listener stays registered.
 */
package com.norvevia.sellauction.widget.magicIndicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 把 ViewPager 的页面变化转发给 MagicIndicator
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
