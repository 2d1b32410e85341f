/*
 * Maps a chart x value to a label by truncating it to an int index into the caller's list, not a
 * copy of it.
 */
package com.norvevia.sellauction.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class XAxisValueFormatter extends ValueFormatter {
    private final List<String> mLabels;

    public XAxisValueFormatter(List<String> values) {
        this.mLabels = values;
    }

    /**
     * 在此修改x轴的显示点，该方法返回一个字符串，就会在x轴的index角标处显示这样一个字符串
     */
    @Override
    public String getFormattedValue(float value) {

        try {
            // For example, 2.7 reads index 2; if the lookup throws, the first label is returned.
            String tempString = mLabels.get((int) value);
            return tempString;
        } catch (Exception e) {
            e.printStackTrace();
            return mLabels.get(0);
        }
    }
}
