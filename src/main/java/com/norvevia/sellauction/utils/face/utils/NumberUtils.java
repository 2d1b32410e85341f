/*
 * Converts a float to a double through its string, so 0.1f gives 0.1.
 */
package com.norvevia.sellauction.utils.face.utils;

public class NumberUtils {
    public static double floatToDouble(float v) {
        return Double.valueOf(String.valueOf(v));
    }
}
