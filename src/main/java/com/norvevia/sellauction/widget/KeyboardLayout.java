/*
 * A vertical LinearLayout that builds a 4x3 numeric keypad in code and reports taps as strings to
 * a single listener. initKeys creates rows of equal-weight TextView keys from KEYS. The keys are
 * separated by 1px margins that let a divider-colored background show through. createKey styles
 * each key and tags the clickable ones with their value, and onClick forwards that tag. The blank
 * bottom-left key has no tag and no click listener, so it never reports.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘（支付密码、短信验证码输入用，输入框需 setInputType(InputType.TYPE_NULL) 不弹系统键盘）。
 * <pre>
 *  1 2 3
 *  4 5 6
 *  7 8 9
 *    0 删除
 * </pre>
 * 按数字键回调 OnKeyboardChanger("0".."9")，按删除键回调 OnKeyboardChanger("-1")；
 * 怎么修改输入框由调用方决定。
 */
public class KeyboardLayout extends LinearLayout implements View.OnClickListener {

    /** 删除键回调的值 */
    public static final String KEY_DELETE = "-1";

    /**
     * Rows run top to bottom. "" marks the blank cell and KEY_DELETE marks the delete key.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", KEY_DELETE}
    };

    private static final int COLOR_DIVIDER = Color.parseColor("#E5E5E5");
    private static final int COLOR_KEY = Color.WHITE;
    private static final int COLOR_KEY_PRESSED = Color.parseColor("#DDDDDD");
    private static final int COLOR_FUNCTION_KEY = Color.parseColor("#F2F2F2");
    private static final int COLOR_TEXT = Color.parseColor("#282828");

    private OnKeyboardListener mOnKeyboardListener;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeys(context);
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        mOnKeyboardListener = onKeyboardListener;
    }

    private void initKeys(Context context) {
        setOrientation(VERTICAL);
        // 按键之间留 1px，露出背景作为分割线
        setBackgroundColor(COLOR_DIVIDER);
        // This is raw pixels, not dp, so every divider is exactly one physical pixel at any
        // density.
        int divider = 1;
        int keyHeight = dp2px(54);
        // The 1px top padding draws the line above the first row. Later rows get a top margin and
        // later columns a left margin, so the total height is 4 rows of 54dp plus 4px.
        setPadding(0, divider, 0, 0);
        for (int row = 0; row < KEYS.length; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            if (row > 0) {
                rowParams.topMargin = divider;
            }
            addView(rowLayout, rowParams);
            for (int column = 0; column < KEYS[row].length; column++) {
                // Zero width with weight 1 splits the row's width, minus the 2px of margins,
                // equally among the three keys.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                if (column > 0) {
                    keyParams.leftMargin = divider;
                }
                rowLayout.addView(createKey(context, KEYS[row][column]), keyParams);
            }
        }
    }

    private TextView createKey(Context context, String key) {
        TextView keyView = new TextView(context);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(COLOR_TEXT);
        if (key.isEmpty()) {
            // 左下角空白键
            keyView.setBackgroundColor(COLOR_FUNCTION_KEY);
            return keyView;
        }
        if (KEY_DELETE.equals(key)) {
            keyView.setText("删除");
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            keyView.setBackground(createKeyBackground(COLOR_FUNCTION_KEY));
        } else {
            keyView.setText(key);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            keyView.setBackground(createKeyBackground(COLOR_KEY));
        }
        // The tag carries the key's value, and onClick reads it back.
        keyView.setTag(key);
        keyView.setOnClickListener(this);
        return keyView;
    }

    private StateListDrawable createKeyBackground(int normalColor) {
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches. The empty set matches every
        // state, so it has to be added after the pressed state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(COLOR_KEY_PRESSED));
        drawable.addState(new int[]{}, new ColorDrawable(normalColor));
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set, and the instanceof check skips views without a
        // String tag.
        if (mOnKeyboardListener != null && v.getTag() instanceof String) {
            mOnKeyboardListener.OnKeyboardChanger((String) v.getTag());
        }
    }

    /**
     * This truncates instead of rounding; for example, 54dp at density 2.625 is 141.75, which
     * becomes 141px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnKeyboardListener {
        /**
         * @param key 按下的数字 "0"~"9"，删除键为 "-1"
         */
        void OnKeyboardChanger(String key);
    }
}
