/*
 * Carousel that wraps a ViewPager and a row of indicator dots in a RelativeLayout. setPages copies
 * the data, rebuilds the indicators and installs BannerPagerAdapter, whose pages come from the
 * holder creator. With looping on and more than one item, the adapter reports size × LOOP_MULTIPLE
 * pages. Every ViewPager position is reduced modulo the data size before it reaches listeners,
 * indicators, holders or the click listener. Auto-play posts mLoopRunnable on a main-looper
 * Handler: start and pause set mIsAutoPlay, while touches and window attach/detach only reschedule
 * or cancel the post. mIsSettingPages silences forwarded page callbacks during programmatic jumps.
 */
package com.norvevia.sellauction.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvevia.sellauction.widget.banner.holder.MZHolderCreator;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;
import com.norvevia.sellauction.widget.banner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：页面由 MZHolderCreator 创建的 MZViewHolder 生成（createView 再 onBind），底部是一排圆点指示器。
 * 循环模式下 ViewPager 的页数是数据个数的 LOOP_MULTIPLE 倍，从中间开始，所有对外回调的 position 都是数据里的位置。
 * 布局里可用 app:open_mz_mode="true" 打开魅族效果（两侧露出相邻页、纵向缩放），app:canLoop 设置是否循环。
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Namespace used to read the open_mz_mode and canLoop attributes straight from the
     * AttributeSet, without a styleable.
     */
    private static final String NAMESPACE_APP = "http://schemas.android.com/apk/res-auto";
    /**
     * Multiplier for the page count in loop mode: 3 items give 1500 pages, room to swipe both
     * ways; reaching an end triggers the jump back in onPageScrollStateChanged.
     */
    private static final int LOOP_MULTIPLE = 500;
    private static final int DEFAULT_DELAYED_TIME = 3000;

    private CustomViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    // 指示器图片：未选中、选中；为 0 时用代码画的圆点
    private int mIndicatorUnSelectRes;
    private int mIndicatorSelectRes;

    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPagerAdapter mAdapter;

    private boolean mIsCanLoop = true;
    // start() 之后为 true，pause() 之后为 false；触摸时暂停，抬手后据此恢复
    private boolean mIsAutoPlay;
    private int mDelayedTime = DEFAULT_DELAYED_TIME;
    // setPages 设置初始页时不转发页面回调，由 setPages 自己通知一次
    private boolean mIsSettingPages;

    private BannerPageClickListener mBannerPageClickListener;
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();

    /**
     * A main-looper handler, so mLoopRunnable always touches the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting when auto-play is off or there is nothing to flip;
            // start() must post again to resume.
            if (!mIsAutoPlay || mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // Example: with 3 items and 1500 pages, on page 1499 the next page would be 1500,
            // which is out of range, so it jumps to start position 750 (item 0).
            if (next >= mAdapter.getCount()) {
                // 到了最后一页，无动画跳回中间对应的位置
                mViewPager.setCurrentItem(getStartPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            // Reposts itself, so one post keeps the banner turning until pause, detach or a touch
            // removes it.
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean openMZEffect = false;
        if (attrs != null) {
            // getAttributeBooleanValue returns the given default when the attribute is absent, so
            // looping is on unless the layout turns it off.
            openMZEffect = attrs.getAttributeBooleanValue(NAMESPACE_APP, "open_mz_mode", false);
            mIsCanLoop = attrs.getAttributeBooleanValue(NAMESPACE_APP, "canLoop", true);
        }
        init(openMZEffect);
    }

    private void init(boolean openMZEffect) {
        mViewPager = new CustomViewPager(getContext());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (openMZEffect) {
            // 两侧留出相邻页面，CustomViewPager 已设置 clipToPadding(false) 并让中间页画在最上层
            int padding = dpToPx(30);
            mViewPager.setPadding(padding, 0, padding, 0);
            // Keeps three pages on each side alive, so the neighbours shown in the side padding
            // already exist.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setPageTransformer(false, new ScaleYTransformer());
            setClipChildren(false);
        }

        mIndicatorContainer = new LinearLayout(getContext());
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dpToPx(10);
        addView(mIndicatorContainer, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skipped while mIsSettingPages is set, so programmatic jumps are not reported.
                // Also skipped when there is no data, since then no data position exists.
                if (mIsSettingPages || mDatas.isEmpty()) {
                    return;
                }
                int realPosition = toRealPosition(position);
                // Iterates a copy, so a listener may add listeners during dispatch without a
                // ConcurrentModificationException.
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                    listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIsSettingPages || mDatas.isEmpty()) {
                    return;
                }
                dispatchPageSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only once scrolling settles; when looping is off, positions are already
                // real and no jump is needed.
                if (state == ViewPager.SCROLL_STATE_IDLE && mAdapter != null && isLoopEnabled()) {
                    // 滑到了首尾页，无动画跳回中间，保证两个方向都还能继续滑
                    int current = mViewPager.getCurrentItem();
                    // Example: with 3 items, settling on page 0 (item 0) jumps to 750 + 0, and
                    // settling on 1499 (item 2) jumps to 752. The flag keeps the jump's
                    // onPageSelected from reaching the listeners.
                    if (current == 0 || current == mAdapter.getCount() - 1) {
                        mIsSettingPages = true;
                        mViewPager.setCurrentItem(getStartPosition() + toRealPosition(current), false);
                        mIsSettingPages = false;
                    }
                }
                // The scroll state is forwarded even during the silent jump above.
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * 设置数据和页面的 holder 创建器，会重建所有页面，初始显示第一个数据
     */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // Null input is ignored and keeps the current pages; an empty list is accepted and shows
        // no pages and no dots.
        if (datas == null || mzHolderCreator == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        mHolderCreator = mzHolderCreator;
        // Indicators are rebuilt before the adapter is set, so dispatchPageSelected below has a
        // dot for each item.
        initIndicators();

        // The flag covers setAdapter and the jump to the start page, whose callbacks would report
        // that jump; the single dispatchPageSelected(0) below takes their place.
        mIsSettingPages = true;
        // A fresh adapter makes ViewPager destroy the old pages instead of reusing views bound to
        // the old data.
        mAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(getStartPosition(), false);
        mIsSettingPages = false;

        if (!mDatas.isEmpty()) {
            dispatchPageSelected(0);
        }
    }

    /**
     * 开始自动轮播，只有可以循环并且多于一页时才会翻页
     */
    public void start() {
        if (mAdapter == null) {
            return;
        }
        // With looping off, start() does nothing, so a non-looping banner never auto-plays.
        // pause() first removes any pending post, so repeated start calls don't stack runnables.
        if (mIsCanLoop) {
            pause();
            mIsAutoPlay = true;
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    /**
     * 停止自动轮播
     */
    public void pause() {
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * 是否循环（首尾相接并自动轮播）；需在 setPages 之前设置
     */
    public void setCanLoop(boolean canLoop) {
        mIsCanLoop = canLoop;
        if (!canLoop) {
            pause();
        }
    }

    /**
     * 自动轮播的间隔(ms)
     */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 指示器图片
     *
     * @param unSelectRes 未选中
     * @param selectRes   选中
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorUnSelectRes = unSelectRes;
        mIndicatorSelectRes = selectRes;
        // Applies the new images to the dots at once; with no data there are no dots to change.
        updateIndicators(mDatas.isEmpty() ? 0 : toRealPosition(mViewPager.getCurrentItem()));
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    /**
     * 页面变化监听，position 为数据里的位置
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Duplicates are detected by equals, so adding the same listener twice still gives one
        // callback per event.
        if (onPageChangeListener != null && !mPageChangeListeners.contains(onPageChangeListener)) {
            mPageChangeListeners.add(onPageChangeListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches only reschedule the post and never change mIsAutoPlay: a press or drag stops
        // flipping, and lifting the finger restarts a full delay.
        if (mIsAutoPlay) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 手指按住时不翻页
                    mHandler.removeCallbacks(mLoopRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mHandler.removeCallbacks(mLoopRunnable);
                    mHandler.postDelayed(mLoopRunnable, mDelayedTime);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if start() was called and pause() was not called since; each attach waits a
        // full delay before the next flip.
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时只停止计时，mIsAutoPlay 不变，重新显示后继续轮播
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private void dispatchPageSelected(int realPosition) {
        updateIndicators(realPosition);
        for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
            listener.onPageSelected(realPosition);
        }
    }

    /**
     * Looping needs at least two items; a single item acts as one static page even when mIsCanLoop
     * is true.
     */
    private boolean isLoopEnabled() {
        return mIsCanLoop && mDatas.size() > 1;
    }

    /**
     * 初始页：循环时取中间附近对应第一个数据的页
     */
    private int getStartPosition() {
        if (!isLoopEnabled()) {
            return 0;
        }
        // Rounds half the page count down to a multiple of the data size, so the start page maps
        // to item 0. Example: 4 items give 2000 pages, start 1000, and 1000 % 4 = 0.
        int half = mDatas.size() * LOOP_MULTIPLE / 2;
        return half - half % mDatas.size();
    }

    private int toRealPosition(int position) {
        // The empty check avoids a modulo by zero; without looping, positions are already below
        // the size and the modulo leaves them unchanged.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        int padding = dpToPx(3);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(padding, 0, padding, 0);
            mIndicators.add(imageView);
            mIndicatorContainer.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Dots start on item 0, matching the start page that setPages selects.
        updateIndicators(0);
    }

    private void updateIndicators(int selectedPosition) {
        for (int i = 0; i < mIndicators.size(); i++) {
            boolean selected = i == selectedPosition;
            int res = selected ? mIndicatorSelectRes : mIndicatorUnSelectRes;
            // A resource of 0 means no image is set; each state falls back on its own, so an image
            // and a drawn dot can be mixed.
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            } else {
                mIndicators.get(i).setImageDrawable(createDot(selected));
            }
        }
    }

    /**
     * 没有设置指示器图片时的默认圆点：选中为白色，未选中为半透明白色
     */
    private Drawable createDot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        int size = dpToPx(6);
        dot.setSize(size, size);
        return dot;
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 30 dp at density 2.75 is 82.5, plus 0.5 gives 83 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must agree with getStartPosition and toRealPosition, which decide loop mode through
            // the same isLoopEnabled.
            return isLoopEnabled() ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The data position is computed once and captured, so binding, the bound item and the
            // click callback all use it rather than the ViewPager page.
            final int realPosition = toRealPosition(position);
            // Each page gets a new holder and view; nothing is reused, and destroyItem just
            // removes the view.
            MZViewHolder holder = mHolderCreator.createViewHolder();
            if (holder == null) {
                throw new IllegalStateException("MZHolderCreator.createViewHolder() returned null");
            }
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            // The page view is itself the key object, which is why isViewFromObject compares
            // identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
