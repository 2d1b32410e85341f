/*
 * Adds swipe-to-reveal menus to RecyclerView rows by scrolling the row's own content with
 * scrollTo. onInterceptTouchEvent records the down point and picks the touched row as mFlingView,
 * with its second child's width as the menu width. It takes over the gesture once a horizontal
 * move wins. onTouchEvent then follows the finger and, on release, starts mScroller toward fully
 * open or fully closed, and computeScroll applies that animation frame by frame. One
 * VelocityTracker is obtained lazily per gesture and released on up or cancel; mIsSlide carries
 * the intercept decision into the touch handling.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单的 RecyclerView：item 根布局须是有两个子 View 的 ViewGroup（如横向 LinearLayout），
 * 第一个是内容（宽度铺满），第二个是菜单（固定宽度，放在屏幕外右侧）。
 * 向左滑动 item 露出菜单，松手时超过菜单一半宽度或速度够快就展开，否则收回；同一时间只展开一个。
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * Marks that no usable row is under the finger; ACTION_MOVE and onTouchEvent check it before
     * sliding anything.
     */
    private static final int INVALID_CHILD_WIDTH = -1;
    // 认为是快速滑动的最小速度(px/s)
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    private float mFirstX;
    private float mFirstY;
    private float mLastX;
    // 是否正在侧滑 item
    private boolean mIsSlide;
    // 触摸的 item，以及正在滑动/已展开的 item
    private ViewGroup mFlingView;
    private int mMenuViewWidth = INVALID_CHILD_WIDTH;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // Every event, including the down, goes into the tracker, so the first move already has
        // velocity data.
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops a running open/close animation; the row stays at the last
                // offset computeScroll applied.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                mIsSlide = false;
                View touched = findChildViewUnder(x, y);
                ViewGroup previous = mFlingView;
                // 按到了别的 item，先收起之前展开的
                if (previous != null && previous != touched && previous.getScrollX() != 0) {
                    previous.scrollTo(0, 0);
                }
                // Only a row whose root is a ViewGroup with exactly two children can slide. The
                // menu width is read from the second child's current laid-out width, so a row that
                // has not been laid out gives 0 and cannot open.
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() == 2) {
                    mFlingView = (ViewGroup) touched;
                    mMenuViewWidth = mFlingView.getChildAt(1).getWidth();
                } else {
                    mFlingView = null;
                    mMenuViewWidth = INVALID_CHILD_WIDTH;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mFlingView == null || mMenuViewWidth == INVALID_CHILD_WIDTH) {
                    break;
                }
                // Units of 1000 give pixels per second, the same unit as SNAP_VELOCITY.
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                float yVelocity = mVelocityTracker.getYVelocity();
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // 横向速度够快且大于纵向速度，或横向距离超过 touchSlop 且大于纵向距离，认为是侧滑
                if ((Math.abs(xVelocity) > SNAP_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity))
                        || (dx >= mTouchSlop && dx > dy)) {
                    mIsSlide = true;
                    mLastX = x;
                    // Returning true takes the gesture from the row's children; the rest of it
                    // reaches onTouchEvent with mIsSlide set.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This release covers gestures that were never intercepted; an intercepted slide
                // releases the tracker in onTouchEvent instead.
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // All three conditions must hold, so a gesture that never crossed the slide thresholds
        // falls through to normal list scrolling.
        if (mIsSlide && mFlingView != null && mMenuViewWidth != INVALID_CHILD_WIDTH) {
            float x = e.getX();
            obtainVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE: {
                    // 跟随手指，限制在 0 到菜单宽度之间
                    int scrollX = (int) (mFlingView.getScrollX() + mLastX - x);
                    mFlingView.scrollTo(Math.max(0, Math.min(scrollX, mMenuViewWidth)), 0);
                    mLastX = x;
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    int scrollX = mFlingView.getScrollX();
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    boolean open;
                    if (xVelocity < -SNAP_VELOCITY) {
                        // 向左快速滑动，展开
                        open = true;
                    } else if (xVelocity > SNAP_VELOCITY) {
                        // 向右快速滑动，收起
                        open = false;
                    } else {
                        // A slow release opens only if at least half the menu is showing: with a
                        // 200 px menu, scrollX 100 opens and 99 closes.
                        open = scrollX >= mMenuViewWidth / 2;
                    }
                    int dx = (open ? mMenuViewWidth : 0) - scrollX;
                    // The duration equals the distance in ms, so a 150 px remainder animates for
                    // 150 ms; computeScroll moves the row along the scroller.
                    mScroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx));
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
                }
                default:
                    break;
            }
            // Consuming every event of a slide keeps RecyclerView from scrolling the list during
            // it.
            return true;
        }
        // 列表正常滚动时收起展开的菜单
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            closeMenu();
        }
        releaseVelocity();
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset stays true while the animation runs; each frame copies its position
        // to mFlingView and invalidates to ask for the next frame.
        if (mScroller.computeScrollOffset()) {
            if (mFlingView != null) {
                mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            }
            invalidate();
        }
    }

    /**
     * 收起展开的菜单
     */
    public void closeMenu() {
        // The animation is stopped first so that computeScroll cannot move the row open again
        // after it snaps to zero.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * The tracker is cleared and recycled, then nulled so obtainVelocity fetches a fresh one for
     * the next gesture.
     */
    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
