/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), which no registry serves here: formats axis values with a fixed number of decimals (used when an axis has no formatter of its own). */
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

public class DefaultAxisValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = Math.max(0, digits);
    }

    public int getDecimalDigits() {
        return digits;
    }

    @Override
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP);
        if (d.signum() == 0) {
            d = d.abs();
        }
        return d.toPlainString();
    }
}
