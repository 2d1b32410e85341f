/*
 * Shows a count as a filled, rounded badge pinned to another view's top-end corner. init sets
 * white 10sp single-line text, padding, a 16dp minimum size and the rounded background.
 * setBadgeCount writes the text and switches visibility. setTargetView detaches the badge from any
 * earlier parent and adds it next to the target. When the target's parent is neither a FrameLayout
 * nor a RelativeLayout that can refer to the target's id, it first wraps the target in a new
 * FrameLayout.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 数量角标（如购物车数量），setTargetView 后显示在目标 View 的右上角。
 * 数量小于等于0时隐藏，大于0时显示，超过99显示 "99+"。
 */
public class BadgeView extends TextView {

    /**
     * Counts above this value show as MAX_COUNT followed by "+", that is "99+".
     */
    private static final int MAX_COUNT = 99;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Installs wrap-content FrameLayout params with END|TOP gravity unless FrameLayout params
        // are already present. setTargetView passes its own params when it adds the badge, so
        // these only matter if the badge is added some other way.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setIncludeFontPadding(false);
        // With 4dp of side padding and a 16dp minimum width and height, a one-digit badge stays at
        // least a 16dp box, and longer text such as "99+" widens it.
        int paddingH = dp2px(4);
        int paddingV = dp2px(1);
        setPadding(paddingH, paddingV, paddingH, paddingV);
        setMinWidth(dp2px(16));
        setMinHeight(dp2px(16));
        // An 8dp radius is half of the 16dp minimum height, so a badge at that height gets fully
        // round ends.
        setBackground(8, Color.parseColor("#FA4719"));
    }

    /**
     * 设置数量，小于等于0时隐藏。
     */
    public void setBadgeCount(int count) {
        // Traced: 5 shows "5" and is visible; 120 shows "99+"; 0 or -3 still set their text but
        // hide the view with GONE.
        setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 圆角背景
     *
     * @param dipRadius  圆角半径，单位dp
     * @param badgeColor 背景颜色
     */
    public void setBackground(int dipRadius, int badgeColor) {
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // all corners get the same radius. With no inset the shape is a solid fill.
        float radius = dp2px(dipRadius);
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(badgeColor);
        // This resolves to View's setBackground(Drawable), not to the two-int overload above.
        setBackground(drawable);
    }

    /**
     * 把角标放到 target 的右上角。target 在 FrameLayout 里直接加到同一个父布局；在 RelativeLayout 里
     * （且有 id）按 target 的上边和右边对齐；其它父布局时用一个 FrameLayout 把 target 包起来，
     * FrameLayout 接替 target 原来的位置和 LayoutParams。
     */
    public void setTargetView(View target) {
        // Removing the badge from its current parent first means setTargetView can be called again
        // to move it, and a null target simply detaches it.
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        // If the target is null or not attached to a ViewGroup, the badge stays detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Gravity END|TOP places the badge against the FrameLayout's own bounds, not against
            // the target's.
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        } else if (parent instanceof RelativeLayout && target.getId() != View.NO_ID) {
            // RelativeLayout rules refer to views by id, which is why a target with NO_ID falls
            // through to the wrapping branch.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Aligning top edges and right/end edges puts the badge inside the target's top-right
            // corner.
            params.addRule(RelativeLayout.ALIGN_TOP, target.getId());
            params.addRule(RelativeLayout.ALIGN_RIGHT, target.getId());
            params.addRule(RelativeLayout.ALIGN_END, target.getId());
            parent.addView(this, params);
        } else {
            // The index and params are read before the target is removed, so the container takes
            // exactly the target's slot and size. The target then fills the container, and the
            // badge overlays its top-end corner.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 1dp at density
     * 2.75 gives 3.25, which becomes 3px.
     */
    private int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()) + 0.5f);
    }
}
