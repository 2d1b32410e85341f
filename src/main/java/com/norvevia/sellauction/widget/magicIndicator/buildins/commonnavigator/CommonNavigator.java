/*
 * Builds one title view per adapter index and one indicator, stacked in two containers that share
 * an origin, so title rectangles read after layout are already in the indicator's coordinates.
 * Page events enter through onPageScrolled, onPageSelected and onPageScrollStateChanged and are
 * spread to titles as enter, leave, select and deselect calls. mSelectStates and mEnterPercents
 * remember what each title last heard, so repeated events are filtered out. Nothing is built until
 * onAttachToMagicIndicator runs init, and every later adapter change rebuilds from scratch.
 */
package com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 ViewPager 导航器：把适配器的标题排成一行，指示器画在标题下层。
 * 调整模式(adjustMode)下所有标题等宽铺满，不能滚动；否则标题按内容宽度排列，放在 HorizontalScrollView 里。
 * 选中状态和滑动进度由 MagicIndicator 转发过来，再分发给各个标题和指示器。
 */
public class CommonNavigator extends FrameLayout {
    /**
     * 标题状态：还没通知过 / 选中 / 未选中
     */
    private static final int STATE_UNKNOWN = 0;
    /**
     * STATE_UNKNOWN is 0, the default of a fresh int array, so after init every title counts as
     * never notified and receives either onSelected or onDeselected.
     */
    private static final int STATE_SELECTED = 1;
    private static final int STATE_DESELECTED = 2;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    // 标题的位置，与指示器的坐标一致
    private final List<Rect> mPositionDataList = new ArrayList<>();

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mEnablePivotScroll;
    /**
     * True between attach and detach; setAdapter rebuilds views only while it is set.
     */
    private boolean mAttached;

    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Sum of position and offset from the previous scroll call; comparing the next sum with it
     * gives the scroll direction.
     */
    private float mLastPositionOffsetSum;
    /**
     * Direction of the most recent scroll, reused by dispatchRest when it settles titles.
     */
    private boolean mLastLeftToRight = true;
    // 每个标题最近一次通知的选中状态和进入比例(离开 p 记为进入 1-p)，用来避免重复通知
    private int[] mSelectStates = new int[0];
    private float[] mEnterPercents = new float[0];

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * 由 MagicIndicator.setNavigator 调用，此时才创建标题和指示器
     */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter instance is ignored, so a changed count on that adapter is not picked
        // up by setting it again.
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        // Before attach the adapter is only stored; onAttachToMagicIndicator will run init with
        // it.
        if (mAttached) {
            init();
        }
    }

    /**
     * 调整模式：标题等分宽度；需在 setNavigator 之前设置
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * 非调整模式下，滑动时让当前标题保持在中间
     */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    private void init() {
        // Old children, titles, rectangles and indicator are dropped so nothing from a previous
        // adapter survives. mScrollView stays null in adjust mode, which makes scrollToTitle
        // return early.
        removeAllViews();
        mTitleViews.clear();
        mPositionDataList.clear();
        mIndicator = null;
        mScrollView = null;

        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        // The indicator container is added first so FrameLayout draws it below the titles.
        if (mAdjustMode) {
            addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // fillViewport stretches the content to at least the scroll view's width when the
            // titles together are narrower.
            mScrollView.setFillViewport(true);
            FrameLayout content = new FrameLayout(getContext());
            content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // With no adapter the count is 0, giving empty state arrays and no titles.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mSelectStates = new int[count];
        mEnterPercents = new float[count];
        for (int i = 0; i < count; i++) {
            // NaN equals neither 0 nor 1, so dispatchRest treats every new title as unsettled and
            // notifies each one.
            mEnterPercents[i] = Float.NaN;
        }
        // Keeps the current index inside the new range; for example, index 5 with 3 titles becomes
        // 2, and with 0 titles it becomes 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        if (mAdapter == null) {
            return;
        }

        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            mTitleViews.add(titleView);
            // A title that is not a View stays in mTitleViews so indices still line up, but it is
            // never laid out.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    // Zero width with weight 1 splits the container equally; for example, 4 titles
                    // in 400px get 100px each.
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 新建的标题先拿到初始状态，不必等到布局完成
        dispatchSelection(mCurrentIndex);
        // Because every enter percent is NaN, this sends onEnter(1) to the current title and
        // onLeave(1) to all others.
        dispatchRest(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first so the title views have their final bounds before they are
        // read.
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Rectangles are read again on every layout, so changes in title width reach the
        // indicator.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // 静止时把指示器和滚动位置对准当前标题
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (mIndicator != null) {
                // Places the indicator exactly on the current title with zero offset.
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
            scrollToTitle(mCurrentIndex, 0f, false);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (IPagerTitleView titleView : mTitleViews) {
            if (titleView instanceof View) {
                View v = (View) titleView;
                mPositionDataList.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
            } else {
                // An empty rectangle keeps the list index-aligned with mTitleViews.
                mPositionDataList.add(new Rect());
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        // Example: position 1 with offset 0.25 gives 1.25; if the previous sum was 1.1, the move
        // counts as left to right. Equal sums also count as left to right.
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastLeftToRight = leftToRight;
        if (positionOffset == 0f) {
            // 停在某一页上
            dispatchRest(position);
        } else if (offsetSum != mLastPositionOffsetSum) {
            // next can equal the title count on the last page; dispatchEnter and dispatchLeave
            // ignore out-of-range indices.
            int next = position + 1;
            for (int i = 0; i < mTitleViews.size(); i++) {
                // Titles outside the two being crossed that are not fully left, such as after a
                // fast fling or straight after init, are forced to leave completely.
                if (i != position && i != next && mEnterPercents[i] != 0f) {
                    dispatchLeave(i, 1f, leftToRight);
                }
            }
            if (leftToRight) {
                // 向右翻页：当前页离开，下一页进入
                dispatchLeave(position, positionOffset, true);
                // Example: position 1 with offset 0.25 moving right sends onLeave(1, 0.25) and
                // onEnter(2, 0.25).
                dispatchEnter(next, positionOffset, true);
            } else {
                // 向左翻页：下一页离开，当前页进入
                dispatchLeave(next, 1f - positionOffset, false);
                // Example: position 1 with offset 0.25 moving left sends onLeave(2, 0.75) and
                // onEnter(1, 0.75).
                dispatchEnter(position, 1f - positionOffset, false);
            }
        }
        // The sum is stored even at offset 0, so the next move's direction is measured from the
        // resting page.
        mLastPositionOffsetSum = offsetSum;

        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mEnablePivotScroll) {
            // Pivot scrolling follows every frame without animation.
            scrollToTitle(position, positionOffset, false);
        }
    }

    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        // mCurrentIndex is what init and onLayout use to restore the selection.
        mCurrentIndex = position;
        dispatchSelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // 没有滑动过程（点击切换或没有绑定 ViewPager），直接停到选中的标题
            dispatchRest(position);
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, 0f, 0);
            }
            scrollToTitle(position, 0f, true);
        } else if (!mEnablePivotScroll) {
            // While the pager is dragging or settling without pivot scroll, the bar animates to
            // the selected title right away; with pivot scroll, onPageScrolled already drives the
            // bar.
            scrollToTitle(position, 0f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mAdapter == null) {
            return;
        }
        // This state decides whether onLayout and onPageSelected snap straight to the current
        // title.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * 非调整模式下滚动标题栏：居中模式让标题中心对准中间，否则只保证标题完整可见
     */
    private void scrollToTitle(int position, float positionOffset, boolean smooth) {
        // There is nothing to scroll in adjust mode or before the first layout has filled the
        // rectangles.
        if (mScrollView == null || mPositionDataList.isEmpty() || position < 0) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // A position past the last rectangle is clamped to the last title.
        Rect current = mPositionDataList.get(Math.min(position, last));
        int width = mScrollView.getWidth();
        int target;
        if (mEnablePivotScroll) {
            // On the last title next is the same rectangle, so the target stays put.
            Rect next = mPositionDataList.get(Math.min(position + 1, last));
            float from = current.centerX() - width / 2f;
            float to = next.centerX() - width / 2f;
            // Example: width 300, current center 200, next center 320, offset 0.5 gives from 50,
            // to 170, target 110. HorizontalScrollView clamps targets outside its scroll range, so
            // a negative target ends at 0.
            target = (int) (from + (to - from) * positionOffset);
        } else {
            int scrollX = mScrollView.getScrollX();
            // Example: scrollX 100, width 300, title spanning 420 to 500; the right edge 500 is
            // past 400, so the target is 200.
            if (current.left < scrollX) {
                target = current.left;
            } else if (current.right > scrollX + width) {
                target = current.right - width;
            } else {
                return;
            }
        }
        if (smooth) {
            mScrollView.smoothScrollTo(target, 0);
        } else {
            mScrollView.scrollTo(target, 0);
        }
    }

    /**
     * Only titles whose state changes are notified, so repeating the same selection sends nothing.
     */
    private void dispatchSelection(int selectedIndex) {
        int total = mTitleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (i == selectedIndex) {
                if (mSelectStates[i] != STATE_SELECTED) {
                    mSelectStates[i] = STATE_SELECTED;
                    // The state is recorded even for a null title, so the comparison stays
                    // consistent.
                    if (titleView != null) {
                        titleView.onSelected(i, total);
                    }
                }
            } else if (mSelectStates[i] != STATE_DESELECTED) {
                mSelectStates[i] = STATE_DESELECTED;
                if (titleView != null) {
                    titleView.onDeselected(i, total);
                }
            }
        }
    }

    /**
     * 静止状态：index 完全进入，其余完全离开
     */
    private void dispatchRest(int index) {
        // Titles already at 1 or 0 are skipped; a NaN entry fails both tests and is notified.
        for (int i = 0; i < mTitleViews.size(); i++) {
            if (i == index) {
                if (mEnterPercents[i] != 1f) {
                    dispatchEnter(i, 1f, mLastLeftToRight);
                }
            } else if (mEnterPercents[i] != 0f) {
                dispatchLeave(i, 1f, mLastLeftToRight);
            }
        }
    }

    private void dispatchEnter(int index, float enterPercent, boolean leftToRight) {
        // Out-of-range indices return quietly, for example next equal to the count on the last
        // page.
        if (index < 0 || index >= mTitleViews.size()) {
            return;
        }
        mEnterPercents[index] = enterPercent;
        IPagerTitleView titleView = mTitleViews.get(index);
        if (titleView != null) {
            titleView.onEnter(index, mTitleViews.size(), enterPercent, leftToRight);
        }
    }

    private void dispatchLeave(int index, float leavePercent, boolean leftToRight) {
        if (index < 0 || index >= mTitleViews.size()) {
            return;
        }
        // The value is stored as an enter percent, so leaving by 1 records 0, which is what
        // dispatchRest and onPageScrolled check for.
        mEnterPercents[index] = 1f - leavePercent;
        IPagerTitleView titleView = mTitleViews.get(index);
        if (titleView != null) {
            titleView.onLeave(index, mTitleViews.size(), leavePercent, leftToRight);
        }
    }
}
