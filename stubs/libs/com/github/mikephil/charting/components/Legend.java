/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: the legend under the chart; the chart stand-in draws none (its one caller turns it off). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
