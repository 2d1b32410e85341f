/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: what the line chart reads from one line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getCircleColor();

    /** Circle radius in dp. */
    float getCircleRadius();

    boolean isHighlightEnabled();

    int getHighLightColor();

    /** Highlight line width in dp; 0 draws a hairline. */
    float getHighlightLineWidth();

    DashPathEffect getDashPathEffectHighlight();
}
