/*
 * Decimal arithmetic on numbers passed and returned as strings, done in BigDecimal so no binary
 * rounding creeps in. Each method parses its operands and applies one operation. It then fixes the
 * result to the requested number of decimal places, with the rounding mode the method name gives,
 * or truncation toward zero when none is named. A negative scale is rejected up front, while 0 is
 * accepted. Operands that are not valid decimal strings make the BigDecimal constructor throw.
 */
package com.norvevia.sellauction.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 加法
     */
    public static String add(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // ROUND_DOWN truncates toward zero: "1.239" + "0" at scale 2 gives "1.23", and "-1.239"
        // gives "-1.23". toString can switch to exponent form for very small results, so
        // 0.00000001 at scale 8 prints as "1E-8".
        return new BigDecimal(num1).add(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 加法  四舍五入
     */
    public static String add_ROUND_HALF_UP(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // HALF_UP: "1.234" + "0.001" at scale 2 is 1.235, which becomes "1.24".
        return new BigDecimal(num1).add(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法
     */
    public static String sub(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        return new BigDecimal(num1).subtract(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 乘法
     */
    public static String mul(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        return new BigDecimal(num1).multiply(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 乘法  只入不舍
     */
    public static String mul_ROUND_UP(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // ROUND_UP rounds away from zero whenever any digit is dropped, so "1.231" × "1" at scale
        // 2 gives "1.24".
        return new BigDecimal(num1).multiply(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 乘法  四舍五入
     */
    public static String mul_ROUND_HALF_UP(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        return new BigDecimal(num1).multiply(new BigDecimal(num2)).setScale(SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 除法
     */
    public static String div(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Rounding happens inside divide, so quotients that never terminate still work: "10" / "3"
        // at scale 2 gives "3.33". A zero divisor throws ArithmeticException.
        return new BigDecimal(num1).divide(new BigDecimal(num2), SCALE, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 除法  四舍五入
     */
    public static String div_ROUND_HALF_UP(String num1, String num2, int SCALE) {
        if (SCALE < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // "2" / "3" at scale 2 gives "0.67" here, against "0.66" from div.
        return new BigDecimal(num1).divide(new BigDecimal(num2), SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的小数位截断处理（只舍不入）。
     */
    public static double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");

        }
        // Going through Double.toString keeps the short decimal form "0.1" instead of the exact
        // binary expansion that new BigDecimal(0.1) would carry. Truncation then works on the
        // digits the caller sees: 2.567 at scale 2 gives 2.56.
        BigDecimal b = new BigDecimal(Double.toString(value));
        return b.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 提供精确的小数位截断处理（只舍不入）。
     */
    public static String round(String num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(num);
        return b.setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    public static String remainder(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // The remainder takes the sign of num1: "-7" and "3" give -1, printed as "-1.00" at scale
        // 2.
        return new BigDecimal(num1).remainder(new BigDecimal(num2)).setScale(scale, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * num1 >= num2为真, num1 < num2为假
     */
    public static boolean compare(String num1, String num2) {
        // compareTo ignores scale, so "2.0" against "2" counts as equal and gives true.
        return new BigDecimal(num1).compareTo(new BigDecimal(num2)) >= 0;
    }
}
