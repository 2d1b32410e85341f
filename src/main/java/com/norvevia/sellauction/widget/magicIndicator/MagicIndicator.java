/*
 * Hosts one navigator as a full-size child and forwards page scroll, selection and scroll-state
 * events to it. Each forward does nothing while no navigator is set. Events arrive either from the
 * listener that ViewPagerHelper.bind installs or from direct calls. A navigator only builds its
 * titles once setNavigator attaches it.
 */
package com.norvevia.sellauction.widget.magicIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

/**
 * 指示器容器，放一个导航器并把页面变化转发给它；可用 ViewPagerHelper 绑定 ViewPager，也可直接调用 onPageSelected。
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns early, so its titles and indicator are not torn
        // down and rebuilt by a second attach.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            // The old navigator is marked detached, so later setAdapter calls on it no longer
            // rebuild its views.
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        removeAllViews();
        if (mNavigator != null) {
            addView(mNavigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Attach runs after addView, so init builds titles with the adapter and adjust mode as
            // they stand at this moment.
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
