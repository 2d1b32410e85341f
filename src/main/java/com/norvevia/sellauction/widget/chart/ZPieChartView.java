/*
 * Custom View that draws a donut chart. Each PieceDataHolder becomes a filled sector sized by its
 * share of the summed values; slices start at the bottom of the circle and run clockwise. A white
 * disc over the center leaves a ring ringWidth pixels wide. Each slice then gets a bent marker
 * line from the middle of the ring out to its label. onDraw recomputes the circle bounds from the
 * current view size, so the setters only change state that the next draw reads.
 */
package com.norvevia.sellauction.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norvevia.sellauction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义饼图
 */
public class ZPieChartView extends View {
    private float mTextSize = 14;
    /**
     * Height of one text line (descent minus ascent), used to stack the marker above its value.
     */
    private float mTextHeight;
    private TextPaint mTextPaint;
    private float markerLineLength = 45; // 标记线长度
    private float ringWidth = 60; // 圆环宽度
    /**
     * Font-metrics bottom, subtracted so the lowest descender ends half a line above the marker
     * line.
     */
    private float textBottom;

    private int lineTextColor; // Text颜色

    /**
     * Stays 0 unless set by styleable index 0 or by setPieChartCircleRadius.
     */
    private float pieChartCircleRadius; // 饼状图外圆半径
    private RectF pieChartCircleRectF = new RectF(); // 饼状图圆Rect

    private List<PieceDataHolder> pieceDataHolders = new ArrayList<>(); // 小块数据集合

    public ZPieChartView(Context context) {
        super(context);
        init(null, 0);
    }

    public ZPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ZPieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.PieChartView, defStyle, 0);

        // Attributes are read by position in the PieChartView styleable: index 0 is the radius, 3
        // the text size, and 2 the line and text color, which defaults to black.
        pieChartCircleRadius = attributes.getDimension(0, pieChartCircleRadius);

        // The pixel dimension is divided by density here; invalidateTextPaintAndMeasurements
        // scales it back as sp.
        mTextSize = attributes.getDimension(3, mTextSize) / getResources().getDisplayMetrics().density;
        lineTextColor = attributes.getColor(2, Color.BLACK);

        attributes.recycle();


        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // With left alignment, drawText's x is the text's left edge, so labels subtract half their
        // width to center on the line end.
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                getContext().getResources().getDisplayMetrics())); // 设置像素
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent 基线上面空间; descent 基线下面的空间
        mTextHeight = fm.descent - fm.ascent;

        textBottom = fm.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are recomputed on every draw so the circle stays centered after a resize.
        initPieChartCircleRectF(); // 重新初始化用于绘制饼状图的Rect

        drawAllSectors(canvas); // 绘制所有扇形
    }

    /**
     * 初始化绘制饼状图的Rect
     */
    private void initPieChartCircleRectF() {
        // Centers a square of side 2 × radius. For example, width 400, height 300 and radius 100
        // give left 100, top 50, right 300 and bottom 250.
        pieChartCircleRectF.left = getWidth() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.top = getHeight() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.right = pieChartCircleRectF.left + pieChartCircleRadius * 2;
        pieChartCircleRectF.bottom = pieChartCircleRectF.top + pieChartCircleRadius * 2;
    }

    /**
     * 绘制所有的扇形
     */
    private void drawAllSectors(Canvas canvas) {
        float markerStart = 0;
        float sumValue = 0;
        float startAngle = 0;
        float sweepAngle;
        float perAngle;

        for (PieceDataHolder item : pieceDataHolders) {
            sumValue += item.value; // 计算value总和 (作为百分比的基数)
        }

        for (PieceDataHolder item : pieceDataHolders) {
            // startAngle accumulates raw values, not degrees. With values 1 and 3 (sum 4), the
            // slices get start 0 with sweep 90, and start 90 with sweep 270.
            perAngle = (startAngle / sumValue) * 360f; // 计算偏移角度 (占比 × 360f = sweep)
            startAngle += item.value;
            sweepAngle = (item.value / sumValue) * 360f;
            drawSector(canvas, item.color, perAngle, sweepAngle);
        }

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 绘制填充
        paint.setStyle(Paint.Style.FILL);
        // The disc is drawn after the sectors to cover their inner part, and before the markers so
        // their start dots in the ring stay visible.
        paint.setColor(Color.WHITE);
        // 绘制圆心 (白色作为环形)
        canvas.drawCircle(pieChartCircleRectF.centerX(), pieChartCircleRectF.centerY(), pieChartCircleRadius - ringWidth, paint);

        // 绘制标记线,text
        for (PieceDataHolder item : pieceDataHolders) {
            // Repeats the sector walk to aim each marker at the middle of its slice; the +90
            // matches drawSector's offset, so the example above gives 135 and 315.
            perAngle = (markerStart / sumValue) * 360f;
            markerStart += item.value;

            sweepAngle = (item.value / sumValue) * 360f;
            drawMarkerLineAndText(canvas, perAngle + 90f + sweepAngle / 2f, item.marker, item.markerValue);
        }

    }

    protected void drawSector(Canvas canvas, int color, float startP, float deltaAng) {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 绘制填充
        paint.setStyle(Paint.Style.FILL);
        // 设置填充颜色
        paint.setColor(color);
        // drawArc measures degrees clockwise from 3 o'clock, so +90 starts the first slice at 6
        // o'clock; useCenter true fills a wedge to the center.
        canvas.drawArc(this.pieChartCircleRectF, startP + 90, deltaAng, true, paint);
    }

    protected void drawMarkerLineAndText(Canvas canvas, float startP, String marker, String markerValue) {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 绘制线
        paint.setStyle(Paint.Style.STROKE);
        // 设置"线"颜色
        paint.setColor(lineTextColor);
        paint.setStrokeWidth(3);

        Path path = new Path();
        path.close();
        // 起点
        float x1 = (float) (getWidth() / 2 + (pieChartCircleRadius - ringWidth / 2) * Math.cos(Math.toRadians(startP)));
        // The start point lies on the ring's midline, at radius minus half the ring width.
        float y1 = (float) (getHeight() / 2 + (pieChartCircleRadius - ringWidth / 2) * Math.sin(Math.toRadians(startP)));
        // 线一角
        float x2 = (float) (getWidth() / 2 + (pieChartCircleRadius + markerLineLength) * Math.cos(Math.toRadians(startP)));
        // The elbow lies markerLineLength beyond the outer edge, along the same angle.
        float y2 = (float) (getHeight() / 2 + (pieChartCircleRadius + markerLineLength) * Math.sin(Math.toRadians(startP)));
        // 线二角 (偏移量)
        float x3 = 270 > startP && startP > 90 ? (float) (x2 - 80) : (float) (x2 + 80);
        float y3 = y2;

        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        canvas.drawPath(path, paint);

        // 填充小圆
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x1, y1, 10f, paint);
        canvas.drawCircle(x3, y3, 10f, paint);
        // 外圈空心圆 虚线圆
        paint.setPathEffect(new DashPathEffect(new float[]{3, 2}, 1));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x1, y1, 15f, paint);
        canvas.drawCircle(x3, y3, 15f, paint);

        // 绘制text设置画笔
        mTextPaint.setColor(lineTextColor);
        float markerTextW = mTextPaint.measureText(marker) / 2;
        // A null or empty markerValue counts as zero width.
        float valueTextW = TextUtils.isEmpty(markerValue) ? 0 : mTextPaint.measureText(markerValue) / 2;
        // Without a value, the marker sits just above y3; with one, the value takes that line and
        // the marker moves one line higher.
        if (TextUtils.isEmpty(markerValue)) {
            canvas.drawText(marker,
                    x3 - markerTextW,
                    y3 - mTextHeight / 2f - textBottom,
                    mTextPaint);
        } else {
            canvas.drawText(marker,
                    x3 - markerTextW,
                    y3 - mTextHeight * 3f / 2f - textBottom,
                    mTextPaint);
            canvas.drawText(markerValue,
                    x3 - valueTextW,
                    y3 - mTextHeight / 2f - textBottom,
                    mTextPaint);
        }
    }

    /**
     * 获取文字大小
     *
     * @return 文字大小
     */
    public float getTextSize() {
        return mTextSize;
    }

    /**
     * 设置文字大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;

        invalidateTextPaintAndMeasurements();
    }

    /**
     * 设置图表数据
     *
     * @param datas 数据集合
     */
    public void setData(List<PieceDataHolder> datas) {
        // A null list keeps the current pieces but still redraws; otherwise the elements are
        // copied into this view's own list.
        if (datas != null) {
            this.pieceDataHolders.clear();
            this.pieceDataHolders.addAll(datas);
        }

        invalidate();
    }

    public void setPieChartCircleRadius(int pieChartCircleRadius) {
        this.pieChartCircleRadius = pieChartCircleRadius;

        invalidate();
    }

    public void setMarkerLineLength(int markerLineLength) {
        // Takes effect the next time the view draws.
        this.markerLineLength = markerLineLength;
    }

    /**
     * A slice whose value sets its share, whose color fills it, and whose marker and optional
     * markerValue are its label lines.
     */
    public static final class PieceDataHolder {
        private float value; // 小块所占数值

        private int color; // 小块颜色

        private String marker;
        private String markerValue;

        public PieceDataHolder(float value, int color, String marker, String markerValue) {
            this.value = value;
            this.color = color;
            this.marker = marker;
            this.markerValue = markerValue;
        }
    }
}
