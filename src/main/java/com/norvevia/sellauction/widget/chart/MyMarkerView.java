/*
 * Chart marker that shows the highlighted entry's y value in the layout's tvContent, placed
 * centred above the point.
 */
package com.norvevia.sellauction.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvevia.sellauction.R;

import java.math.BigDecimal;

/**
 * 折线图选中点上方的提示框，tvContent 显示该点的 y 值。
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * 整数不带小数，其它去掉末尾的0，如 12.0 显示 12，12.50 显示 12.5
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Going through Float.toString keeps the float's short decimal form, so 0.1f prints 0.1
        // rather than the long binary expansion new BigDecimal(float) gives. toPlainString keeps
        // 100 from printing as 1E+2.
        tvContent.setText(new BigDecimal(Float.toString(e.getY())).stripTrailingZeros().toPlainString());
        super.refreshContent(e, highlight);
    }

    /**
     * 提示框水平居中、底边对齐选中点
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
