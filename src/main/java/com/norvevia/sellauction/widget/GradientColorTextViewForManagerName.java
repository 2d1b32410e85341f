/*
 * A TextView whose glyphs are painted with a horizontal two-color LinearGradient that spans only
 * the horizontal extent of the laid-out lines. Before each draw, updateGradient finds the leftmost
 * line start and the rightmost line end in the Layout. It rebuilds the shader only when that span
 * changes, then installs it on the text paint.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字为金色横向渐变的TextView（从浅金到 #D7B172），渐变范围是文字本身的宽度，
 * 所以文字居中或内容变化时颜色效果一致。
 */
public class GradientColorTextViewForManagerName extends TextView {

    private static final int START_COLOR = 0xFFF8E2B4;
    private static final int END_COLOR = 0xFFD7B172;

    private LinearGradient mGradient;
    private float mGradientLeft;
    private float mGradientRight;

    public GradientColorTextViewForManagerName(Context context) {
        super(context);
    }

    public GradientColorTextViewForManagerName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextViewForManagerName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateGradient();
        super.onDraw(canvas);
    }

    private void updateGradient() {
        Layout layout = getLayout();
        // Before the first layout there is no Layout, so the paint keeps whatever shader it
        // already had.
        if (layout == null || layout.getLineCount() == 0) {
            return;
        }
        // For several lines the span is their union; for example, lines covering 10..90 and 20..60
        // give 10..90.
        float left = Float.MAX_VALUE;
        float right = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            left = Math.min(left, layout.getLineLeft(i));
            right = Math.max(right, layout.getLineRight(i));
        }
        // TextView 先把画布平移过左边的 padding 和图标再画文字，所以直接用 Layout 坐标
        if (right <= left) {
            // For empty text the span has no width, so it is widened to 1px to keep the gradient's
            // start and end points apart.
            right = left + 1;
        }
        if (mGradient == null || left != mGradientLeft || right != mGradientRight) {
            mGradientLeft = left;
            mGradientRight = right;
            // CLAMP keeps the end colors for any pixels outside the span.
            mGradient = new LinearGradient(left, 0, right, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP);
        }
        getPaint().setShader(mGradient);
    }
}
