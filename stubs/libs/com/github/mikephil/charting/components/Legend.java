/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: the legend row (a colour square and the label of each data set) under the chart. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Size of the colour square in dp. */
    private float formSize = 8f;

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
