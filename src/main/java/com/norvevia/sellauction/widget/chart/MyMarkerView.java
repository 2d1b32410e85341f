package com.norvevia.sellauction.widget.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;

/**
 * 折线图选中点上方的提示框，显示该点的 y 值。布局中的第一个 TextView 用来显示数值，
 * 布局里没有 TextView 时在代码里加一个。
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        TextView textView = findFirstTextView(this);
        if (textView == null) {
            textView = new TextView(context);
            addView(textView);
        }
        tvContent = textView;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(e == null ? "" : formatValue(e.getY()));
        super.refreshContent(e, highlight);
    }

    /**
     * 提示框水平居中、底边对齐选中点
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 整数不带小数，其它去掉末尾的0，如 12.0 显示 12，12.50 显示 12.5
     */
    private static String formatValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
