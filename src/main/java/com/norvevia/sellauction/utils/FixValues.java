/*
 * Null-tolerant conversions from loose server values into display strings and primitives, plus URL
 * prefixing and masking helpers. The string trimmers drop trailing decimal zeros and differ only
 * in what they return for null or empty input. The number parsers return zero or false on any
 * failure instead of throwing. fix reaches into the runtime by reflection and is the only instance
 * method.
 */
package com.norvevia.sellauction.utils;

import android.text.TextUtils;

import com.norvevia.common.net.NetUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class FixValues {
    public static String fixStr(String str) {
        String valueString = "";
        if (str != null && !str.equalsIgnoreCase("")) {
            valueString = str;
            //去掉小数末尾的0
            if (valueString.contains(".")) {
                // Runs only when a dot is present, so integer strings such as "100" keep their
                // zeros. The loop stops at the dot, so "12.500" becomes "12.5", and "3.000"
                // becomes "3." before the next step.
                while (valueString.charAt(valueString.length() - 1) == '0')
                    valueString = valueString.substring(0, valueString.length() - 1);
                //如果是.结尾则把.去掉
                if (valueString.endsWith(".")) {
                    // "3." loses its dot and becomes "3".
                    valueString = valueString.substring(0, valueString.length() - 1);
                }
            }
            return valueString;
        } else {
            valueString = "";
        }
        return valueString;
    }

    public static String fixStr3(String str) {
        String valueString = "";
        if (str != null && !str.equalsIgnoreCase("")) {
            valueString = str;
            //去掉小数末尾的0
            if (valueString.contains(".")) {
                while (valueString.charAt(valueString.length() - 1) == '0')
                    valueString = valueString.substring(0, valueString.length() - 1);
                //如果是.结尾则把.去掉
                if (valueString.endsWith(".")) {
                    valueString = valueString.substring(0, valueString.length() - 1);
                }
            }
            return valueString;
        } else {
            // Null or empty input yields "100000" instead of "", the only difference from fixStr.
            valueString = "100000";
        }
        return valueString;
    }

    public static String fixStr2(String str) {
        String valueString = "";
        if (str != null && !str.equalsIgnoreCase("")) {
            valueString = str;
            //去掉小数末尾的0
            if (valueString.contains(".")) {
                while (valueString.charAt(valueString.length() - 1) == '0')
                    valueString = valueString.substring(0, valueString.length() - 1);
                //如果是.结尾则把.去掉
                if (valueString.endsWith(".")) {
                    valueString = valueString.substring(0, valueString.length() - 1);
                }
            }
            return valueString;
        } else {
            // Null or empty input yields "0", the only difference from fixStr.
            valueString = "0";
        }
        return valueString;
    }

    public static int fixInteger(Object str) {
        int a = 0;
        if (str != null && str.toString().length() > 0) {
            try {
                // The length check runs on the untrimmed text, so " " passes it, trims to "" and
                // fails to parse, returning 0. Values outside int range, such as "3000000000",
                // also return 0.
                a = Integer.parseInt(str.toString().trim());
                return a;
            } catch (Exception e) {
                return a;
            }
        } else {
            return a;
        }
    }

    public static long fixLong(Object str) {
        long a = 0;
        if (str != null && str.toString().length() > 0) {
            try {
                a = Long.parseLong(str.toString().trim());
                return a;
            } catch (Exception e) {
                return a;
            }
        } else {
            return a;
        }
    }

    public static double fixDouble(Object str) {
        double a = 0;
        if (str != null) {
            try {
                // Decimal text such as "1.5" parses here, whereas fixInteger("1.5") returns 0.
                a = Double.parseDouble(str.toString());
                return a;
            } catch (Exception e) {
                return a;
            }
        } else {
            return a;
        }
    }

    public static float fixFloat(Object str) {
        float a = 0f;
        if (str != null) {
            try {
                a = Float.parseFloat(str.toString());
            } catch (Exception e) {
                return a;
            }
        }
        return a;
    }

    public static boolean fixBoolean(Object str) {
        boolean a = false;
        if (str != null) {
            try {
                // "0" and "1" are mapped first. Anything else is true only for "true" in any
                // letter case, so "yes" gives false.
                if (str.toString().equals("0")) {
                    return false;
                } else if (str.toString().equals("1")) {
                    return true;
                } else {
                    a = Boolean.parseBoolean(str.toString());
                    return a;
                }
            } catch (Exception e) {
                return a;
            }
        } else {
            return a;
        }
    }

    /**
     * @param val       值
     * @param fixNumber 小数位数
     * @Title: formatDouble
     * @Description: 按小数位数向上进位
     */
    public static String formatDouble(double val, int fixNumber) {
        // The number instance follows the default locale, with grouping separators and no minimum
        // fraction digits. RoundingMode.UP rounds away from zero, so at 2 places 1.231 gives
        // "1.24" and 1.2 gives "1.2". At 0 places 1234.5 gives "1,235" in an English locale.
        java.text.NumberFormat nf = java.text.NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(fixNumber);
        nf.setRoundingMode(RoundingMode.UP);
        String data = nf.format(val);
        return data;
    }

    public static String formatDouble2(double val) {
        // %.2f uses the default locale's decimal separator and rounds half up, so 1.5 prints as
        // "1.50".
        String data = String.format("%.2f", val);
        return data;
    }

    public static String formatDouble2(String val) {
        try {
            if (TextUtils.isEmpty(val)) {
                return "0.00";
            }
            double tmp = Double.parseDouble(val);
            // Unparseable text falls through the empty catch and is returned unchanged.
            val = String.format("%.2f", tmp);
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * 通过反射停止 FinalizerWatchdogDaemon
     */

    public void fix() {
        try {
            // Finds the finalizer watchdog daemon class, fetches stop from its superclass and
            // invokes it on the INSTANCE field's value. Any Throwable, such as a missing class or
            // member on a given runtime, is silently ignored.
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            method.invoke(field.get(null));
        } catch (Throwable e) {
        }
    }

    /**
     * 转换性别
     */
    public static String fixSex(String s) {
        // The value is passed through fixStr before the "0" check, so "0.0" also maps to male. "1"
        // is compared as given, and anything else, null included, gives the undisclosed label.
        if ("0".equalsIgnoreCase(fixStr(s))) {
            return "男";
        } else if ("1".equalsIgnoreCase(s)) {
            return "女";
        } else {
            return "保密";
        }
    }


    public static String fixPath(String url) {
        String tmp = "1";
        // Null or empty yields "1", and absolute http or https URLs pass through. Anything else is
        // treated as relative and prefixed with the image base from NetUtils.
        if (TextUtils.isEmpty(url)) {
            return tmp;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            return NetUtils.getBaseImgUrlPre() + url;
        }
    }

    public static String fixVideoPath(String url) {
        String tmp = "1";
        if (TextUtils.isEmpty(url)) {
            return tmp;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            // Relative video paths get the general base URL rather than the image base.
            return NetUtils.getBaseUrl() + url;
        }
    }

    //手机号中间4位******
    public static String turn2Star(String phone) {
        if (phone != null && phone.length() > 6) {
            // Keeps the first 3 and last 4 characters and stars the rest, so an 11-character
            // number gets 4 stars. At length 7 the middle is empty and the text comes back
            // unchanged.
            String replace = phone.substring(3, phone.length() - 4);
            String newStr = craete(replace);
            String return_Str = phone.substring(0, 3) + newStr + phone.substring(phone.length() - 4);
            return return_Str;
        }
        return phone;
    }

    public static String turn2StarSix(String phone) {
        if (phone != null && phone.length() > 9) {
            // Keeps the first 6 and last 4 characters, so an 18-character value gets 8 stars.
            // Lengths up to 9 are returned as is.
            String replace = phone.substring(6, phone.length() - 4);
            String newStr = craete(replace);
            String return_Str = phone.substring(0, 6) + newStr + phone.substring(phone.length() - 4);
            return return_Str;
        }
        return phone;
    }

    public static String craete(String replace) {
        String s = "";
        // Emits one asterisk per character of replace; only its length matters.
        for (int i = 0; i < replace.length(); i++) {
            s = s + "*";
        }
        return s;
    }


}
