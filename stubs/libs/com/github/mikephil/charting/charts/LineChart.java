/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: a line chart view that draws what its one caller shows: the lines and circles of its LineData, the grid, the bottom and left axes with their labels, and on a tap the highlight of the nearest entry with the marker there. What that caller turns off (zoom, drag and fling, legend, description, borders, grid background, the right axis) is not drawn here: those switches are accepted and do nothing. */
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
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LineChart extends View {

    /** Label text size and offsets in dp; axis, grid and label colours. */
    private static final float TEXT_SIZE = 10f;
    private static final float X_LABEL_OFFSET = 4f;
    private static final float Y_LABEL_GAP = 5f;
    private static final float EDGE = 10f;
    private static final int LINE_COLOR = Color.GRAY;

    /** Y labels without a formatter of their own: at most 2 decimals, no trailing zeros. */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // Y labels with no formatter of their own are rounded half up to at most two decimals,
            // with trailing zeros dropped. MPAndroidChart's default axis formatter instead takes
            // its number of decimals from the label interval.
            BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return d.signum() == 0 ? "0" : d.toPlainString();
        }
    };

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();

    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    private MarkerView mMarker;
    private Highlight mHighlight;

    // Worked out by prepare() for each frame: data bounds, content rectangle and label values.
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;
    private float[] mXLabels = new float[0];
    private float[] mYLabels = new float[0];

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final GestureDetector mGestureDetector;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextSize(dp(TEXT_SIZE));
        mTextPaint.setColor(Color.BLACK);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /** A tap highlights the nearest entry; a tap on the highlighted one clears it. */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Highlight h = findHighlight(e.getX(), e.getY());
                mHighlight = h == null || h.equalTo(mHighlight) ? null : h;
                invalidate();
                return true;
            }
        });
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

    // ---------------------------------------------------------------- parts and look

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Not drawn here. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Not drawn here. */
    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setBorderWidth(float width) {
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    // ---------------------------------------------------------------- touch

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private boolean isEmpty() {
        if (mData == null) {
            return true;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    /** The entry nearest to a touch point: closest in x on each set, then the nearest of those on screen. */
    private Highlight findHighlight(float px, float py) {
        if (mContent.width() <= 0) {
            return null;
        }
        float xValue = mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
        Highlight best = null;
        // No distance limit applies, so a tap anywhere in the chart selects the nearest entry.
        // MPAndroidChart ignores taps farther from every entry than the chart's maximum highlight
        // distance, which is 500 dp by default.
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int index = nearestIndex(set, xValue);
            if (!set.isHighlightEnabled() || index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            float dist = (float) Math.hypot(pixelX(e.getX()) - px, pixelY(e.getY()) - py);
            if (dist < bestDist) {
                bestDist = dist;
                best = new Highlight(e.getX(), i);
            }
        }
        return best;
    }

    private static int nearestIndex(ILineDataSet set, float x) {
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float d = Math.abs(set.getEntryForIndex(i).getX() - x);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    /** The highlighted entry, or null when its set no longer has an entry at that x. */
    private Entry highlighted() {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        int index = nearestIndex(set, mHighlight.getX());
        if (index < 0) return null;
        Entry e = set.getEntryForIndex(index);
        return e.getX() == mHighlight.getX() ? e : null;
    }

    // ---------------------------------------------------------------- layout maths

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** The next "round" step (1, 2 or 5 times a power of ten) not smaller than raw, and not below the granularity. */
    private static float labelStep(AxisBase axis, double raw) {
        if (raw <= 0) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double step = n <= 1.0000001 ? 1 : n <= 2.0000001 ? 2 : n <= 5.0000001 ? 5 : 10;
        return (float) Math.max(step * magnitude, axis.getGranularity());
    }

    /** The multiples of step within [min, max]. */
    private static float[] labelsFor(float min, float max, float step) {
        if (step <= 0f) {
            return new float[]{min};
        }
        double first = Math.ceil(min / step) * step;
        int n = Math.min(200, (int) Math.round((Math.floor(max / step) * step - first) / step) + 1);
        float[] out = new float[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) {
            double v = first + i * step;
            out[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
        return out;
    }

    private static ValueFormatter formatterOf(AxisBase axis) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
    }

    private float maxLabelWidth(float[] values, ValueFormatter formatter) {
        float max = 0f;
        for (float v : values) {
            max = Math.max(max, mTextPaint.measureText(formatter.getFormattedValue(v)));
        }
        return max;
    }

    /** Works out the ranges (10 % room above and below the values), the content rectangle and the labels. */
    private void prepare() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax == mXMin) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        float range = mData.getYMax() - mData.getYMin();
        if (range == 0f) {
            range = 2f;
        }
        mYMin = mAxisLeft.isStartAtZero() ? 0f : mData.getYMin() - range * 0.1f;
        mYMax = Math.max(mYMin + 1f, mData.getYMax() + range * 0.1f);

        mYLabels = labelsFor(mYMin, mYMax, labelStep(mAxisLeft, (mYMax - mYMin) / mAxisLeft.getLabelCount()));
        boolean yLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float left = getPaddingLeft() + dp(EDGE)
                + (yLabels ? maxLabelWidth(mYLabels, formatterOf(mAxisLeft)) + dp(Y_LABEL_GAP) : 0f);
        float top = getPaddingTop() + dp(EDGE);
        float bottom = getPaddingBottom() + dp(EDGE) + (xLabels ? fm.descent - fm.ascent + dp(X_LABEL_OFFSET) : 0f);
        mContent.set(left, top, Math.max(left + 1f, getWidth() - getPaddingRight() - dp(EDGE)),
                Math.max(top + 1f, getHeight() - bottom));

        // X labels: widen the step until the labels do not overlap.
        float xStep = labelStep(mXAxis, (mXMax - mXMin) / mXAxis.getLabelCount());
        mXLabels = labelsFor(mXMin, mXMax, xStep);
        float needed = maxLabelWidth(mXLabels, formatterOf(mXAxis)) + dp(4f);
        for (int guard = 0; xLabels && xStep > 0f && mXLabels.length > 1 && guard < 40
                && (mXLabels.length - 1) * needed > mContent.width(); guard++) {
            xStep = labelStep(mXAxis, xStep * 1.01);
            mXLabels = labelsFor(mXMin, mXMax, xStep);
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(mNoDataTextColor);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
            return;
        }
        prepare();
        drawGrid(canvas);
        drawData(canvas);
        Entry highlighted = highlighted();
        if (highlighted != null) {
            drawHighlight(canvas, highlighted);
        }
        drawAxes(canvas);
        if (highlighted != null && mMarker != null) {
            mMarker.refreshContent(highlighted, mHighlight);
            mMarker.draw(canvas, pixelX(highlighted.getX()), pixelY(highlighted.getY()));
        }
    }

    private void stroke(int color, float widthDp) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(dp(widthDp));
    }

    private void drawGrid(Canvas canvas) {
        stroke(LINE_COLOR, 1f);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXLabels) {
                mPath.reset();
                mPath.moveTo(pixelX(v), mContent.top);
                mPath.lineTo(pixelX(v), mContent.bottom);
                canvas.drawPath(mPath, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : mYLabels) {
                mPath.reset();
                mPath.moveTo(mContent.left, pixelY(v));
                mPath.lineTo(mContent.right, pixelY(v));
                canvas.drawPath(mPath, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0f && mYMax >= 0f) {
            canvas.drawLine(mContent.left, pixelY(0f), mContent.right, pixelY(0f), mLinePaint);
        }
    }

    /** Each set's line, then its circles (with a white hole). */
    private void drawData(Canvas canvas) {
        // Only lines and circles are drawn. No value text goes above the points, whereas
        // MPAndroidChart draws each entry's value unless the set turns that off.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            stroke(set.getColor(), set.getLineWidth());
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) mPath.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else mPath.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            canvas.drawPath(mPath, mLinePaint);

            // Every set gets filled circles with a white hole at half the circle radius. The set's
            // own switches for drawing circles and holes, and its hole colour and hole radius, are
            // not read here, as they are in MPAndroidChart.
            mLinePaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius, mLinePaint);
                mLinePaint.setColor(Color.WHITE);
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius / 2f, mLinePaint);
            }
        }
    }

    /** A vertical and a horizontal line through the highlighted entry. */
    private void drawHighlight(Canvas canvas, Entry e) {
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        stroke(set.getHighLightColor(), set.getHighlightLineWidth());
        mLinePaint.setPathEffect(set.getDashPathEffectHighlight());
        mPath.reset();
        mPath.moveTo(pixelX(e.getX()), mContent.top);
        mPath.lineTo(pixelX(e.getX()), mContent.bottom);
        mPath.moveTo(mContent.left, pixelY(e.getY()));
        mPath.lineTo(mContent.right, pixelY(e.getY()));
        canvas.drawPath(mPath, mLinePaint);
        mLinePaint.setPathEffect(null);
    }

    /** The bottom and left axis lines and their labels. */
    private void drawAxes(Canvas canvas) {
        stroke(LINE_COLOR, 1f);
        mTextPaint.setColor(Color.BLACK);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (float v : mYLabels) {
                canvas.drawText(formatterOf(mAxisLeft).getFormattedValue(v), mContent.left - dp(Y_LABEL_GAP),
                        pixelY(v) - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // X labels always go below the content rectangle, and no axis position is consulted.
            // MPAndroidChart's x axis defaults to the top and follows the position set on it.
            float baseline = mContent.bottom + dp(X_LABEL_OFFSET) - mTextPaint.getFontMetrics().ascent;
            for (float v : mXLabels) {
                String text = formatterOf(mXAxis).getFormattedValue(v);
                float x = pixelX(v);
                float half = mTextPaint.measureText(text) / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
                }
                canvas.drawText(text, x, baseline, mTextPaint);
            }
        }
    }
}
