/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: a line chart view that draws its LineData (grid, axes, labels, lines, circles, values), highlights the entry nearest to a tap and shows the marker there, and supports X/Y pinch zoom, double-tap zoom and dragging. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private static final float MAX_SCALE = 20f;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();

    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders = false;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidthDp = 1f;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragDeceleration = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mHighlightPerTap = true;
    private boolean mHighlightPerDrag = true;

    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private Highlight mHighlight;

    // Zoom and pan: scale factors and the left/bottom edge of the visible window as a fraction of the full range.
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mViewX = 0f;
    private float mViewY = 0f;

    // Values computed by prepare() for the current frame.
    private final RectF mContent = new RectF();
    private float mFullXMin, mFullXMax, mFullYMin, mFullYMax;
    private float mVisXMin, mVisXMax, mVisYMin, mVisYMax;
    private float[] mXLabels = new float[0];
    private float[] mYLabels = new float[0];
    private ValueFormatter mXFormatter;
    private ValueFormatter mYFormatter;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private boolean mScaling;
    private float mFlingVelocityX, mFlingVelocityY;
    private long mFlingLastTime;

    public LineChart(Context context) {
        super(context);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStyle(Paint.Style.FILL);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopFling();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighlightPerTap) {
                    Highlight h = findHighlight(e.getX(), e.getY());
                    if (h == null || h.equalTo(mHighlight)) {
                        h = null;
                    }
                    mHighlight = h;
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapToZoom && (mScaleXEnabled || mScaleYEnabled) && mData != null) {
                    zoomAt(mScaleXEnabled ? 1.4f : 1f, mScaleYEnabled ? 1.4f : 1f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaling) {
                    return true;
                }
                if (mDragEnabled && (mScaleX > 1f || mScaleY > 1f)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    panByPixels(distanceX, distanceY);
                } else if (mHighlightPerDrag) {
                    Highlight h = findHighlight(e2.getX(), e2.getY());
                    if (h != null && !h.equalTo(mHighlight)) {
                        mHighlight = h;
                        invalidate();
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mDragEnabled && mDragDeceleration && (mScaleX > 1f || mScaleY > 1f)) {
                    mFlingVelocityX = velocityX;
                    mFlingVelocityY = velocityY;
                    mFlingLastTime = AnimationUtils.currentAnimationTimeMillis();
                    postOnAnimation(mFlingStep);
                }
                return true;
            }
        });

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mScaling = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float sx;
                float sy;
                if (mPinchZoom) {
                    sx = sy = detector.getScaleFactor();
                } else {
                    sx = ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
                    sy = ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
                }
                zoomAt(mScaleXEnabled ? sx : 1f, mScaleYEnabled ? sy : 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                mScaling = false;
            }
        });
    }

    private static float ratio(float current, float previous) {
        if (previous < 1f || current < 1f) {
            return 1f;
        }
        return current / previous;
    }

    private final Runnable mFlingStep = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float dt = (now - mFlingLastTime) / 1000f;
            mFlingLastTime = now;
            mFlingVelocityX *= mDragDecelerationFrictionCoef;
            mFlingVelocityY *= mDragDecelerationFrictionCoef;
            panByPixels(-mFlingVelocityX * dt, -mFlingVelocityY * dt);
            if (Math.abs(mFlingVelocityX) >= 1f || Math.abs(mFlingVelocityY) >= 1f) {
                postOnAnimation(this);
            }
        }
    };

    private void stopFling() {
        mFlingVelocityX = 0f;
        mFlingVelocityY = 0f;
        removeCallbacks(mFlingStep);
    }

    // ---------------------------------------------------------------- data

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Re-reads the data bounds after the data or its sets changed, and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    // ---------------------------------------------------------------- components and look

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidthDp = width;
    }

    // ---------------------------------------------------------------- touch switches

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** true: both axes zoom together; false: X and Y follow the horizontal and vertical finger spread. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDeceleration = enabled;
    }

    /** Share of the fling speed kept per frame, in [0, 1). */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        mDragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Highlights an entry (null clears the highlight). */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    /** Resets zoom and pan. */
    public void fitScreen() {
        mScaleX = mScaleY = 1f;
        mViewX = mViewY = 0f;
        invalidate();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mScaling = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return true;
    }

    private void zoomAt(float sx, float sy, float px, float py) {
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        float fx = clamp((px - mContent.left) / mContent.width(), 0f, 1f);
        float fy = clamp((mContent.bottom - py) / mContent.height(), 0f, 1f);
        // Fraction of the full range under the focus point stays under it.
        float focusX = mViewX + fx / mScaleX;
        float focusY = mViewY + fy / mScaleY;
        mScaleX = clamp(mScaleX * sx, 1f, MAX_SCALE);
        mScaleY = clamp(mScaleY * sy, 1f, MAX_SCALE);
        mViewX = clamp(focusX - fx / mScaleX, 0f, 1f - 1f / mScaleX);
        mViewY = clamp(focusY - fy / mScaleY, 0f, 1f - 1f / mScaleY);
        invalidate();
    }

    private void panByPixels(float dx, float dy) {
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mViewX = clamp(mViewX + dx / mContent.width() / mScaleX, 0f, 1f - 1f / mScaleX);
        mViewY = clamp(mViewY - dy / mContent.height() / mScaleY, 0f, 1f - 1f / mScaleY);
        invalidate();
    }

    /** Inside the content area, edges included (points on the axes count). */
    private boolean inContent(float px, float py) {
        float tol = 0.5f;
        return px >= mContent.left - tol && px <= mContent.right + tol
                && py >= mContent.top - tol && py <= mContent.bottom + tol;
    }

    private static float clamp(float v, float min, float max) {
        return v < min ? min : (v > max ? max : v);
    }

    /** The entry nearest to a touch point: closest in x on each set, then the nearest of those on screen. */
    private Highlight findHighlight(float px, float py) {
        if (isEmpty() || mContent.width() <= 0) {
            return null;
        }
        float xValue = valueX(px);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (set == null || !set.isVisible() || !set.isHighlightEnabled()) continue;
            int index = set.getEntryIndex(xValue);
            if (index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            float ex = pixelX(e.getX());
            float ey = pixelY(e.getY());
            float dist = (float) Math.hypot(ex - px, ey - py);
            if (dist < bestDist) {
                bestDist = dist;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDraw(ex, ey);
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- layout maths

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float pixelX(float x) {
        float range = mVisXMax - mVisXMin;
        return mContent.left + (range == 0f ? 0.5f : (x - mVisXMin) / range) * mContent.width();
    }

    private float pixelY(float y) {
        float range = mVisYMax - mVisYMin;
        return mContent.bottom - (range == 0f ? 0.5f : (y - mVisYMin) / range) * mContent.height();
    }

    private float valueX(float px) {
        return mVisXMin + (px - mContent.left) / mContent.width() * (mVisXMax - mVisXMin);
    }

    /** The next "round" step (1, 2 or 5 times a power of ten) not smaller than raw. */
    private static float niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double step;
        if (n <= 1.0000001) step = 1;
        else if (n <= 2.0000001) step = 2;
        else if (n <= 5.0000001) step = 5;
        else step = 10;
        return (float) (step * magnitude);
    }

    /** Step between labels of an axis showing [min, max]. */
    private static float labelStep(AxisBase axis, float min, float max, int count) {
        double range = max - min;
        if (range <= 0) {
            return 0f;
        }
        float step = niceStep(range / Math.max(1, count));
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        return step;
    }

    private static float[] labelsFor(AxisBase axis, float min, float max, float step) {
        if (axis.isForceLabelsEnabled()) {
            int count = axis.getLabelCount();
            float[] out = new float[count];
            float interval = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                out[i] = min + interval * i;
            }
            return out;
        }
        if (step <= 0f) {
            return new float[]{min};
        }
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int n = (int) Math.round((last - first) / step) + 1;
        if (n < 1) {
            return new float[0];
        }
        if (n > 200) n = 200;
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * step;
            out[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
        return out;
    }

    private static ValueFormatter formatterFor(AxisBase axis, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter();
        }
        int digits = step > 0f && step < 1f ? (int) Math.ceil(-Math.log10(step)) : 0;
        return new DefaultAxisValueFormatter(digits);
    }

    private void setTextSizeDp(float sizeDp) {
        mTextPaint.setTextSize(dp(sizeDp));
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxLabelWidth(float[] values, ValueFormatter formatter, AxisBase axis) {
        float max = 0f;
        for (float v : values) {
            String s = formatter.getAxisLabel(v, axis);
            if (s != null) {
                max = Math.max(max, mTextPaint.measureText(s));
            }
        }
        return max;
    }

    private boolean hasLegend() {
        return mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0;
    }

    /** Works out ranges, visible window, content rectangle and labels for this frame. */
    private void prepare() {
        // X range
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (xMax - xMin == 0f) {
            xMin -= 1f;
            xMax += 1f;
        }
        mFullXMin = xMin;
        mFullXMax = xMax;

        // Y range (all sets use the left axis; the right axis mirrors it)
        YAxis yAxis = mAxisLeft;
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float dataRange = Math.abs(yMax - yMin);
        if (dataRange == 0f) {
            yMax += 1f;
            yMin -= 1f;
            dataRange = 2f;
        }
        yMin = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : yMin - dataRange * yAxis.getSpaceBottom() / 100f;
        yMax = yAxis.isAxisMaxCustom() ? yAxis.getAxisMaximum() : yMax + dataRange * yAxis.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        mFullYMin = yMin;
        mFullYMax = yMax;

        float xRange = mFullXMax - mFullXMin;
        float yRange = mFullYMax - mFullYMin;
        mVisXMin = mFullXMin + mViewX * xRange;
        mVisXMax = mVisXMin + xRange / mScaleX;
        mVisYMin = mFullYMin + mViewY * yRange;
        mVisYMax = mVisYMin + yRange / mScaleY;

        // Y labels first: their width decides the left/right offsets.
        float yStep = labelStep(yAxis, mVisYMin, mVisYMax, yAxis.getLabelCount());
        mYLabels = labelsFor(yAxis, mVisYMin, mVisYMax, yStep);
        mYFormatter = formatterFor(yAxis, yStep);

        float base = dp(10f);
        float left = getPaddingLeft() + base;
        float right = getPaddingRight() + base;
        float top = getPaddingTop() + base;
        float bottom = getPaddingBottom() + base;

        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            setTextSizeDp(mAxisLeft.getTextSize());
            left += maxLabelWidth(mYLabels, mYFormatter, mAxisLeft) + dp(mAxisLeft.getXOffset()) + dp(5f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            setTextSizeDp(mAxisRight.getTextSize());
            right += maxLabelWidth(mYLabels, formatterFor(mAxisRight, yStep), mAxisRight)
                    + dp(mAxisRight.getXOffset()) + dp(5f);
        }

        // X labels: a first guess, then widen the step until the labels do not overlap.
        float xStep = labelStep(mXAxis, mVisXMin, mVisXMax, mXAxis.getLabelCount());
        mXFormatter = formatterFor(mXAxis, xStep);
        mXLabels = labelsFor(mXAxis, mVisXMin, mVisXMax, xStep);
        setTextSizeDp(mXAxis.getTextSize());
        float labelW = maxLabelWidth(mXLabels, mXFormatter, mXAxis);
        float labelH = textHeight();
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float rotW = (float) (Math.abs(labelW * Math.cos(angle)) + Math.abs(labelH * Math.sin(angle)));
        float rotH = (float) (Math.abs(labelW * Math.sin(angle)) + Math.abs(labelH * Math.cos(angle)));

        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (xLabels) {
            float h = rotH + dp(mXAxis.getYOffset());
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (hasLegend()) {
            setTextSizeDp(mLegend.getTextSize());
            bottom += Math.max(dp(mLegend.getFormSize()), textHeight()) + dp(mLegend.getYOffset());
        }

        mContent.set(left, top, Math.max(left + 1f, getWidth() - right), Math.max(top + 1f, getHeight() - bottom));

        if (xLabels && !mXAxis.isForceLabelsEnabled() && xStep > 0f) {
            float needed = rotW + dp(4f);
            int guard = 0;
            while (mXLabels.length > 1 && guard++ < 40
                    && (mXLabels.length - 1) * needed > mContent.width()) {
                xStep = niceStep(xStep * 1.01);
                mXLabels = labelsFor(mXAxis, mVisXMin, mVisXMax, xStep);
            }
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        prepare();

        if (mDrawGridBackground) {
            mFillPaint.setColor(mGridBackgroundColor);
            mFillPaint.setAlpha(Color.alpha(mGridBackgroundColor));
            canvas.drawRect(mContent, mFillPaint);
        }
        drawGrid(canvas);
        drawData(canvas);
        drawHighlight(canvas);
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawNoData(Canvas canvas) {
        if (mNoDataText == null || mNoDataText.length() == 0) {
            return;
        }
        mTextPaint.setColor(mNoDataTextColor);
        setTextSizeDp(12f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mNoDataText, getWidth() / 2f, y, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXLabels) {
                float x = pixelX(v);
                if (x < mContent.left - 0.5f || x > mContent.right + 0.5f) continue;
                mPath.reset();
                mPath.moveTo(x, mContent.top);
                mPath.lineTo(x, mContent.bottom);
                canvas.drawPath(mPath, mGridPaint);
            }
        }
        YAxis y = mAxisLeft.isEnabled() ? mAxisLeft : (mAxisRight.isEnabled() ? mAxisRight : null);
        if (y != null && y.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(y.getGridColor());
            mGridPaint.setStrokeWidth(dp(y.getGridLineWidth()));
            mGridPaint.setPathEffect(y.getGridDashPathEffect());
            for (float v : mYLabels) {
                float py = pixelY(v);
                if (py < mContent.top - 0.5f || py > mContent.bottom + 0.5f) continue;
                mPath.reset();
                mPath.moveTo(mContent.left, py);
                mPath.lineTo(mContent.right, py);
                canvas.drawPath(mPath, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (y != null && y.isDrawZeroLineEnabled() && mVisYMin <= 0f && mVisYMax >= 0f) {
            mAxisPaint.setColor(y.getZeroLineColor());
            mAxisPaint.setStrokeWidth(dp(y.getZeroLineWidth()));
            float zy = pixelY(0f);
            canvas.drawLine(mContent.left, zy, mContent.right, zy, mAxisPaint);
        }
    }

    private void drawData(Canvas canvas) {
        float margin = 0f;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set != null) margin = Math.max(margin, dp(Math.max(set.getCircleRadius(), set.getLineWidth())));
        }
        int save = canvas.save();
        canvas.clipRect(mContent.left - margin, mContent.top - margin, mContent.right + margin, mContent.bottom + margin);

        for (ILineDataSet set : mData.getDataSets()) {
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) continue;
            int count = set.getEntryCount();

            if (set.isDrawFilledEnabled() && count > 1) {
                mPath.reset();
                float baseY = pixelY(Math.max(mVisYMin, Math.min(mVisYMax, 0f)));
                Entry first = set.getEntryForIndex(0);
                mPath.moveTo(pixelX(first.getX()), baseY);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    mPath.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
                Entry last = set.getEntryForIndex(count - 1);
                mPath.lineTo(pixelX(last.getX()), baseY);
                mPath.close();
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(mPath, mFillPaint);
            }

            if (count > 1) {
                mPath.reset();
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = pixelX(e.getX());
                    float py = pixelY(e.getY());
                    if (i == 0) mPath.moveTo(px, py);
                    else mPath.lineTo(px, py);
                }
                mLinePaint.setColor(set.getColor());
                mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
                canvas.drawPath(mPath, mLinePaint);
            }

            if (set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = pixelX(e.getX());
                    float py = pixelY(e.getY());
                    mCirclePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, radius, mCirclePaint);
                    if (set.isDrawCircleHoleEnabled() && radius > dp(1.5f)) {
                        mCirclePaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, radius / 2f, mCirclePaint);
                    }
                }
            }
        }
        canvas.restoreToCount(save);

        // Values above the points.
        for (ILineDataSet set : mData.getDataSets()) {
            if (set == null || !set.isVisible() || !set.isDrawValuesEnabled()) continue;
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mYFormatter;
            mTextPaint.setColor(set.getValueTextColor());
            setTextSizeDp(set.getValueTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lift = dp(set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + dp(4f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY());
                if (!inContent(px, py)) continue;
                String text = formatter.getPointLabel(e);
                if (text != null) {
                    canvas.drawText(text, px, py - lift, mTextPaint);
                }
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private Entry entryFor(Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isVisible()) return null;
        int index = set.getEntryIndex(h.getX());
        if (index < 0) return null;
        Entry e = set.getEntryForIndex(index);
        return e.getX() == h.getX() ? e : null;
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        Entry e = entryFor(mHighlight);
        if (e == null) return;
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float px = pixelX(e.getX());
        float py = pixelY(e.getY());
        mHighlight.setDraw(px, py);
        if (!inContent(px, py)) return;
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        mPath.reset();
        mPath.moveTo(px, mContent.top);
        mPath.lineTo(px, mContent.bottom);
        mPath.moveTo(mContent.left, py);
        mPath.lineTo(mContent.right, py);
        canvas.drawPath(mPath, mHighlightPaint);
        mHighlightPaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mAxisPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mAxisPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            mAxisPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisRight.getAxisLineColor());
            mAxisPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mAxisPaint);
        }
        if (mDrawBorders) {
            mAxisPaint.setColor(mBorderColor);
            mAxisPaint.setStrokeWidth(dp(mBorderWidthDp));
            canvas.drawRect(mContent, mAxisPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        // Y labels, vertically centred on their grid line.
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);

        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setTextSizeDp(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float offset = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float angle = mXAxis.getLabelRotationAngle();
        float viewLeft = getPaddingLeft();
        float viewRight = getWidth() - getPaddingRight();

        for (int i = 0; i < mXLabels.length; i++) {
            float v = mXLabels[i];
            float x = pixelX(v);
            if (x < mContent.left - 0.5f || x > mContent.right + 0.5f) continue;
            String text = mXFormatter.getAxisLabel(v, mXAxis);
            if (text == null) continue;
            float half = mTextPaint.measureText(text) / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled() && angle == 0f) {
                if (x - half < viewLeft) x = viewLeft + half;
                if (x + half > viewRight) x = viewRight - half;
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, text, x, mContent.bottom + offset - fm.ascent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, text, x, mContent.top - offset - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                drawXLabel(canvas, text, x, mContent.bottom - offset - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                drawXLabel(canvas, text, x, mContent.top + offset - fm.ascent, angle);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXLabel(Canvas canvas, String text, float x, float baseline, float angle) {
        if (angle == 0f) {
            canvas.drawText(text, x, baseline, mTextPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, baseline);
        canvas.drawText(text, x, baseline, mTextPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : mYFormatter;
        setTextSizeDp(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = dp(axis.getXOffset()) + dp(5f);
        float x = left ? mContent.left - gap : mContent.right + gap;
        for (float v : mYLabels) {
            float y = pixelY(v);
            if (y < mContent.top - 0.5f || y > mContent.bottom + 0.5f) continue;
            String text = formatter.getAxisLabel(v, axis);
            if (text != null) {
                canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.length() == 0) return;
        setTextSizeDp(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(mDescription.getTextAlign());
        float x;
        if (mDescription.getTextAlign() == Paint.Align.LEFT) {
            x = mContent.left + dp(mDescription.getXOffset());
        } else if (mDescription.getTextAlign() == Paint.Align.CENTER) {
            x = mContent.centerX();
        } else {
            x = mContent.right - dp(mDescription.getXOffset());
        }
        canvas.drawText(text, x, mContent.bottom - dp(mDescription.getYOffset()), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas) {
        if (!hasLegend()) return;
        setTextSizeDp(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float form = dp(mLegend.getFormSize());
        float rowH = Math.max(form, textHeight());
        float top = getHeight() - getPaddingBottom() - dp(10f) - rowH;
        float x = mContent.left;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set == null) continue;
            mFillPaint.setColor(set.getColor());
            mFillPaint.setAlpha(Color.alpha(set.getColor()));
            float formTop = top + (rowH - form) / 2f;
            canvas.drawRect(x, formTop, x + form, formTop + form, mFillPaint);
            x += form + dp(4f);
            String label = set.getLabel();
            if (label != null && label.length() > 0) {
                canvas.drawText(label, x, top + rowH / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
                x += mTextPaint.measureText(label);
            }
            x += dp(10f);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mHighlight == null) return;
        Entry e = entryFor(mHighlight);
        if (e == null) return;
        float px = pixelX(e.getX());
        float py = pixelY(e.getY());
        if (!inContent(px, py)) return;
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, px, py);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFling();
        super.onDetachedFromWindow();
    }
}
