/*
 * A FrameLayout title whose look comes from an inflated layout and whose state changes go to one
 * listener. All four IPagerTitleView callbacks are passed on unchanged and dropped while no
 * listener is set. CommonNavigator sends a title each state only when it changes, so a listener
 * set after init misses the initial selected or deselected call.
 */
package com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 通用的标题，内容由 setContentView 指定，选中状态和滑动进度交给 OnPagerTitleChangeListener 处理。
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    /**
     * 加载布局作为标题内容并铺满整个标题，之前的内容被替换；布局里的控件用 findViewById 取得
     */
    public void setContentView(int layoutId) {
        // Inflating with this view as parent but not attaching lets the layout's own params
        // resolve before they are replaced by full-size ones.
        View child = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Any earlier content is removed, so only the latest layout remains.
        removeAllViews();
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        // Replaces any earlier listener; null stops forwarding.
        mOnPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    /**
     * Lets callers style the inflated content on each state change without subclassing the title
     * view.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
