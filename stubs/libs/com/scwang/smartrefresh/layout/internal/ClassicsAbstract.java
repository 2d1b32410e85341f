/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: the shared body of ClassicsHeader and ClassicsFooter (arrow or spinner plus a status text). */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A horizontal row: an arrow that turns into a spinner while working, then a column with the status
 * text and an optional second line. Setters return the concrete type so calls can chain.
 */
@SuppressWarnings("unchecked")
public abstract class ClassicsAbstract<T extends ClassicsAbstract<T>> extends LinearLayout {

    protected final ArrowView arrowView;
    protected final TextView titleText;
    protected final TextView subText;

    protected ClassicsAbstract(Context context, boolean arrowPointsDown) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        arrowView = new ArrowView(context, arrowPointsDown);
        arrowView.setSizePx(dp(20));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.rightMargin = dp(12);
        addView(arrowView, arrowParams);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subText = new TextView(context);
        subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subText.setVisibility(GONE);
        column.addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        column.addView(subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setAccentColor(0xFF666666);
    }

    /** Size of the arrow (and of the spinner) in dp. */
    public T setDrawableArrowSize(float dp) {
        arrowView.setSizePx(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics())));
        return (T) this;
    }

    /** Background color, given as a color resource id. */
    public T setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return (T) this;
    }

    /** Text and arrow color, given as a color resource id. */
    public T setAccentColorId(int colorId) {
        return setAccentColor(ContextCompat.getColor(getContext(), colorId));
    }

    /** Text and arrow color, given as a color value. */
    public T setAccentColor(int color) {
        titleText.setTextColor(color);
        subText.setTextColor(Color.argb(Color.alpha(color) * 2 / 3, Color.red(color), Color.green(color), Color.blue(color)));
        arrowView.setColor(color);
        return (T) this;
    }

    /** Text shown for a state, or null to keep the current text. */
    protected abstract String textFor(RefreshState state);

    /** Whether the arrow is turned round (the "release now" state). */
    protected abstract boolean isReleaseState(RefreshState state);

    /** Whether the spinner turns (refreshing or loading). */
    protected abstract boolean isWorkingState(RefreshState state);

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        String text = textFor(newState);
        if (text != null) {
            titleText.setText(text);
        }
        arrowView.setMode(isWorkingState(newState) ? ArrowView.MODE_SPIN
                : (newState == RefreshState.RefreshFinish || newState == RefreshState.LoadFinish)
                ? ArrowView.MODE_HIDDEN
                : isReleaseState(newState) ? ArrowView.MODE_FLIPPED : ArrowView.MODE_ARROW);
    }

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Draws an arrow, or a turning arc while the layout is working. */
    public static class ArrowView extends View {
        static final int MODE_ARROW = 0;
        static final int MODE_FLIPPED = 1;
        static final int MODE_SPIN = 2;
        static final int MODE_HIDDEN = 3;

        private final boolean pointsDown;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF arc = new RectF();
        private int sizePx;
        private int mode = MODE_ARROW;

        ArrowView(Context context, boolean pointsDown) {
            super(context);
            this.pointsDown = pointsDown;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setSizePx(int px) {
            sizePx = Math.max(1, px);
            paint.setStrokeWidth(Math.max(2f, sizePx / 10f));
            requestLayout();
            invalidate();
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void setMode(int newMode) {
            if (mode != newMode) {
                mode = newMode;
                invalidate();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(resolveSize(sizePx, widthMeasureSpec), resolveSize(sizePx, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mode == MODE_HIDDEN) {
                return;
            }
            float w = getWidth();
            float h = getHeight();
            float inset = paint.getStrokeWidth();
            if (mode == MODE_SPIN) {
                arc.set(inset, inset, w - inset, h - inset);
                float start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f;
                canvas.drawArc(arc, start, 270f, false, paint);
                postInvalidateOnAnimation();
                return;
            }
            boolean down = pointsDown != (mode == MODE_FLIPPED);
            canvas.save();
            if (!down) {
                canvas.rotate(180f, w / 2f, h / 2f);
            }
            path.reset();
            path.moveTo(w / 2f, inset);
            path.lineTo(w / 2f, h - inset);
            path.moveTo(w / 2f - w / 3f, h - inset - h / 3f);
            path.lineTo(w / 2f, h - inset);
            path.lineTo(w / 2f + w / 3f, h - inset - h / 3f);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
