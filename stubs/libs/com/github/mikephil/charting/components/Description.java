/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: the small text in a corner of the chart; the chart stand-in draws none (its one caller sets an empty one), so nothing is kept. */
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
