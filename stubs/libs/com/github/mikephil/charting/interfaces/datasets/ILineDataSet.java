/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: what the line chart reads from one line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    List<Entry> getValues();

    /** Recomputes the x/y bounds after the entries changed. */
    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Index of the entry whose x is closest to the given x, or -1 when empty. */
    int getEntryIndex(float xValue);

    boolean isVisible();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    /** Circle radius in dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    /** Value text size in dp. */
    float getValueTextSize();

    boolean isHighlightEnabled();

    int getHighLightColor();

    /** Highlight line width in dp. */
    float getHighlightLineWidth();

    DashPathEffect getDashPathEffectHighlight();
}
