/*
 * Formats an axis value as its integer part, truncated toward zero.
 */
package com.norvevia.sellauction.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxisValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {

        // For example, 3.9 gives "3" and -2.5 gives "-2".
        int index = (int) value;

        try {

            return String.valueOf(index);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(index);
        }
    }
}
