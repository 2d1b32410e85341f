/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: a view drawn over the chart at a highlighted point. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Shift of the marker from the point it marks, in pixels. */
    MPPointF getOffset();

    /** The shift actually used when drawing at (posX, posY), e.g. kept inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called before drawing, with the entry that is highlighted. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
