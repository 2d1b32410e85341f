/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: a ViewGroup that fills itself with one content child and adds pull-down-to-refresh and pull-up-to-load-more. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view, laid out to fill the layout. The header sits just above the content and
 * the footer just below it; dragging moves all three by the same offset.
 * <ul>
 * <li>A downward drag that starts while nothing under the finger can scroll up pulls the header in.
 *     Released past the header's height, the layout enters the refreshing state and calls
 *     {@link OnRefreshListener#onRefresh}; {@link #finishRefresh()} ends it.</li>
 * <li>With load more enabled and a load-more listener set, an upward drag while nothing under the finger can scroll down does
 *     the same with the footer and {@link OnLoadMoreListener#onLoadMore}; {@link #finishLoadMore()}
 *     ends it. With auto load more also on, scrolling the content to its bottom starts it.</li>
 * </ul>
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final long ANIMATION_MS = 250L;
    private static final long FINISH_DELAY_MS = 300L;

    private View contentView;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;

    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshState state = RefreshState.None;
    private float offset;
    private ValueAnimator animator;

    private final int touchSlop;
    private final int defaultExtentPx;
    private float downX;
    private float downY;
    private float dragStartY;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise. */
    private int dragDirection;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtentPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        setClipChildren(true);
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            attachExtra(header.getView());
            header.onStateChanged(this, state, state);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        if (footer != null) {
            attachExtra(footer.getView());
            footer.onStateChanged(this, state, state);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The argument is ignored and nothing changes, whereas in the library this switches the
        // bounce that plays when a fling reaches either end of the content.
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        // The argument is ignored and nothing changes, whereas in the library this switches
        // whether the content can be over-dragged past its ends.
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                if (state == RefreshState.RefreshFinish) {
                    animateOffsetTo(0f, () -> setState(RefreshState.None));
                }
            }, FINISH_DELAY_MS);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            postDelayed(() -> {
                if (state == RefreshState.LoadFinish) {
                    animateOffsetTo(0f, () -> setState(RefreshState.None));
                }
            }, FINISH_DELAY_MS);
        }
        return this;
    }

    // ------------------------------------------------------------------ children and layout

    private void attachExtra(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, lp != null ? generateLayoutParams(lp)
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyOffset();
    }

    /** The content is the first child that is neither the header nor the footer. */
    private View content() {
        // Header and footer count only once they are set through setRefreshHeader or
        // setRefreshFooter. A header or footer declared as a child in XML, which the library picks
        // out by type, is taken here as the content if it comes first, and onAttachedToWindow then
        // adds classic ones beside it.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isHeaderView(child) && !isFooterView(child)) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    private boolean isHeaderView(View v) {
        return refreshHeader != null && refreshHeader.getView() == v;
    }

    private boolean isFooterView(View v) {
        return refreshFooter != null && refreshFooter.getView() == v;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Like the library, a layout without header or footer gets classic ones.
        if (refreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (refreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(
                    getChildMeasureSpec(widthMeasureSpec, hPad + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vPad + lp.topMargin + lp.bottomMargin, lp.height));
            contentW = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentW + hPad, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + vPad, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // The content fills the layout (minus padding and its margins).
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - hPad - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - vPad - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - hPad), MeasureSpec.EXACTLY);
        measureExtra(refreshHeader == null ? null : refreshHeader.getView(), innerWidth);
        measureExtra(refreshFooter == null ? null : refreshFooter.getView(), innerWidth);
    }

    private void measureExtra(View view, int widthSpec) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            int bottom = getPaddingTop();
            header.layout(getPaddingLeft(), bottom - header.getMeasuredHeight(),
                    getPaddingLeft() + header.getMeasuredWidth(), bottom);
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            int top = height - getPaddingBottom();
            footer.layout(getPaddingLeft(), top, getPaddingLeft() + footer.getMeasuredWidth(),
                    top + footer.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pulls are spotted only from the raw touch stream here. The library also acts as a
        // nested-scrolling parent, which this stub does not, so nested-scroll hand-offs from the
        // content never move the header or footer.
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                super.dispatchTouchEvent(ev);
                // Keep receiving the gesture even when no child takes it, so a pull can start anywhere.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    if (!startDragIfPulled(ev)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // The children stop handling this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                onDrag(ev.getY() - dragStartY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                if (dragDirection != 0) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        if (state != RefreshState.None) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View content = content();
        if (content == null) {
            return false;
        }
        float cx = downX - content.getLeft() - content.getTranslationX();
        float cy = downY - content.getTop() - content.getTranslationY();
        if (dy > 0 && refreshHeader != null && !canScroll(content, -1, cx, cy)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && refreshFooter != null && !canScroll(content, 1, cx, cy)) {
            dragDirection = -1;
        } else {
            return false;
        }
        dragStartY = ev.getY();
        return true;
    }

    /** Whether {@code view} or a descendant under the point (in view coordinates) can scroll in {@code direction}. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float px = x + group.getScrollX();
            float py = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float left = child.getLeft() + child.getTranslationX();
                float top = child.getTop() + child.getTranslationY();
                if (px >= left && px < left + child.getWidth() && py >= top && py < top + child.getHeight()
                        && canScroll(child, direction, px - left, py - top)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onDrag(float dy) {
        if (dragDirection > 0) {
            float max = headerExtent() * MAX_DRAG_RATE;
            moveTo(Math.max(0f, Math.min(max, dy * DRAG_RATE)));
            setState(offset >= headerExtent() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            float max = footerExtent() * MAX_DRAG_RATE;
            moveTo(Math.min(0f, Math.max(-max, dy * DRAG_RATE)));
            setState(-offset >= footerExtent() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            animateOffsetTo(0f, () -> setState(RefreshState.None));
        }
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        animateOffsetTo(headerExtent(), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoading() {
        setState(RefreshState.Loading);
        animateOffsetTo(-footerExtent(), null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    /** Starts loading once a scroll brings the scrollable part of the content to its bottom. */
    private void checkAutoLoadMore() {
        if (state != RefreshState.None || dragDirection != 0 || !enableLoadMore || !enableAutoLoadMore
                || refreshFooter == null || loadMoreListener == null) {
            return;
        }
        View content = content();
        View scrollable = content == null ? null : findScrollable(content);
        if (scrollable != null && !scrollable.canScrollVertically(1)) {
            startLoading();
        }
    }

    /** The first visible view, depth first, that has content to scroll vertically. */
    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ offset and state

    private float headerExtent() {
        int h = refreshHeader == null ? 0 : refreshHeader.getView().getMeasuredHeight();
        return h > 0 ? h : defaultExtentPx;
    }

    private float footerExtent() {
        int h = refreshFooter == null ? 0 : refreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : defaultExtentPx;
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // Header and footer are hidden while fully pushed out, so padding never shows a sliver of them.
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            header.setTranslationY(offset);
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            footer.setTranslationY(offset);
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateOffsetTo(float target, Runnable endAction) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        if (offset == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final ValueAnimator next = ValueAnimator.ofFloat(offset, target);
        next.setDuration(ANIMATION_MS);
        next.setInterpolator(new DecelerateInterpolator());
        next.addUpdateListener(a -> {
            if (animator == a) {
                moveTo((Float) a.getAnimatedValue());
            }
        });
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == next) {
                    animator = null;
                    moveTo(target);
                    if (endAction != null) {
                        endAction.run();
                    }
                }
            }
        });
        animator = next;
        next.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, old, newState);
        }
    }
}
