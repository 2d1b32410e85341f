/*
 * An ImageView that draws its normal content into an offscreen layer and then erases everything
 * outside the largest circle that fits the padded content area. updatePath rebuilds that circle
 * whenever the size or padding changes. onDraw then paints the inverse-filled path with a DST_OUT
 * paint. The background is drawn outside onDraw, so it is never masked.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）。图片按 CENTER_CROP 缩放后只显示内容区（去掉 padding）中的最大内切圆；
 * 背景不裁剪，所以 padding + 圆形背景可以做出头像外的圆环。
 * Any drawable works (Glide bitmaps, transitions, GIFs), because the normal ImageView drawing is
 * masked afterwards instead of being re-rendered through a shader.
 */
public class CircleImageView extends ImageView {

    /** 圆外的部分，用 DST_OUT 擦除 */
    private final Path mOutsidePath = new Path();
    /**
     * With DST_OUT, pixels under what this paint draws become transparent in the layer.
     */
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // INVERSE_WINDING fills everything outside the circle, so drawing the path erases the
        // corners instead of the image.
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updatePath();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updatePath();
    }

    private void updatePath() {
        // 构造函数里 super 会先调用 setPadding，这时字段还没初始化
        if (mOutsidePath == null) {
            return;
        }
        // If the early return above fires, the path is built later, when onSizeChanged delivers
        // the real size.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Example: a 100x80 view with padding 10 has an 80x60 content area, giving radius 30
        // centred at (50,40). The max with 0 stops a negative radius when padding exceeds the
        // size.
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        mOutsidePath.reset();
        mOutsidePath.addCircle((left + right) / 2f, (top + bottom) / 2f, radius, Path.Direction.CW);
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable or zero size, nothing is drawn at all.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // saveLayer gives an offscreen buffer, so DST_OUT erases only this view's image and not
        // whatever lies behind it. restoreToCount composites the masked result.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mOutsidePath, mMaskPaint);
        canvas.restoreToCount(saveCount);
    }
}
