/*
 * An EditText that hides its own text and cursor and instead draws a bordered box split into six
 * cells, with a filled dot in each of the first N cells, where N is the text length. init installs
 * a six-character length filter and a numeric password input type. It also drops the platform
 * background, and that background's padding when no other padding was set, and turns off the
 * cursor, long press and selection. onMeasure makes the cells square unless the height is exact.
 * onTextChanged redraws and reports only changed content, and onSelectionChanged keeps the caret
 * at the end.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * 6位密码输入框：画成6个格子，每输入一位显示一个圆点，不显示明文和光标。
 * 每次内容变化回调 OnTextChangeListener(当前内容, 是否输满6位)；内容相同的重复 setText 不回调，
 * 所以输满后再按数字键不会重复提交。
 */
public class MNPasswordEditText extends EditText {

    /** 密码位数 */
    private static final int MAX_LENGTH = 6;

    private static final int COLOR_BORDER = Color.parseColor("#DDDDDD");
    private static final int COLOR_DOT = Color.parseColor("#282828");

    private Paint mBorderPaint;
    /**
     * Created in init, which runs after super's constructor. While it is still null, onTextChanged
     * knows construction has not finished.
     */
    private Paint mDotPaint;
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    private float mDotRadius;

    private OnTextChangeListener mOnTextChangeListener;
    /** 上次回调的内容，用来去掉重复回调 */
    private String mLastText;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(dp2px(1));
        mBorderPaint.setColor(COLOR_BORDER);
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(COLOR_DOT);
        mCornerRadius = dp2px(4);
        mDotRadius = dp2px(5);

        // This replaces any filters set from XML with only the length filter, so longer input is
        // cut to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // 不用系统输入框的背景；没有单独设置 padding 时，背景带来的 padding 也去掉
        Drawable background = getBackground();
        // getPadding returns true only if the background has padding. If the view's padding equals
        // it exactly, the padding came from the background and is zeroed. Any padding set
        // separately is kept.
        Rect backgroundPadding = new Rect();
        if (background != null && background.getPadding(backgroundPadding)
                && backgroundPadding.left == getPaddingLeft() && backgroundPadding.top == getPaddingTop()
                && backgroundPadding.right == getPaddingRight() && backgroundPadding.bottom == getPaddingBottom()) {
            setPadding(0, 0, 0, 0);
        }
        // The border drawn in onDraw takes the place of the removed background.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        // Starting from the text present at the end of init means text set during construction
        // never reaches the listener as a change.
        mLastText = getText() == null ? "" : getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度不固定时让格子为正方形
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: width 320 with 10px left and right padding and 5px top and bottom gives
            // 300/6 + 10 = 60. That makes 50x50 cells, capped by the size when the mode is
            // AT_MOST.
            int width = getMeasuredWidth();
            int height = (width - getPaddingLeft() - getPaddingRight()) / MAX_LENGTH
                    + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不调用 super，不画文字和光标
        float half = mBorderPaint.getStrokeWidth() / 2f;
        // The stroke is centred on the geometry, so insetting by half its width keeps the outer
        // border from being clipped at the view's edges.
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // If padding leaves no room, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
        // Six equal cells need five inner dividers, drawn at left + boxWidth × 1..5.
        float boxWidth = (right - left) / MAX_LENGTH;
        for (int i = 1; i < MAX_LENGTH; i++) {
            float x = left + boxWidth * i;
            canvas.drawLine(x, top, x, bottom, mBorderPaint);
        }
        // At most six dots are drawn, whatever the text length.
        int length = getText() == null ? 0 : Math.min(getText().length(), MAX_LENGTH);
        float centerY = (top + bottom) / 2f;
        // The dot radius is capped at a quarter of the cell's shorter side. For example, 40px
        // cells with a 5dp radius at density 2.625 give min(13.125, 10) = 10.
        float radius = Math.min(mDotRadius, Math.min(boxWidth, bottom - top) / 4f);
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(left + boxWidth * i + boxWidth / 2f, centerY, radius, mDotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // super 的构造函数里也会调用，这时字段还没初始化
        if (mDotPaint == null) {
            // The draw still refreshes on every change, but the listener only hears about content
            // that differs from the last report.
            return;
        }
        invalidate();
        String current = text == null ? "" : text.toString();
        // Setting the same content again, such as a seventh digit rejected by the length filter,
        // gives no callback.
        if (current.equals(mLastText)) {
            return;
        }
        mLastText = current;
        if (mOnTextChangeListener != null) {
            // isComplete is true only when exactly six characters are present.
            mOnTextChangeListener.onTextChange(current, current.length() == MAX_LENGTH);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Every caret move is snapped to the end, so a delete always removes the last digit.
            // The second onSelectionChanged call that this causes already has the caret at the
            // end, so it does not loop.
            setSelection(getText().length());
        }
    }

    private float dp2px(float dp) {
        // Returns unrounded float pixels, which the paints and radii use directly.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnTextChangeListener {
        /**
         * @param text       当前输入的内容
         * @param isComplete 是否已输满6位
         */
        void onTextChange(String text, boolean isComplete);
    }
}
