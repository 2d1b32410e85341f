/*
 * Checks user input with fixed regular expressions plus arithmetic checks. The ID number also
 * needs a real past birth date and a matching check character, and bank card numbers need the Luhn
 * sum. All methods are static, return false on null and keep no state.
 */
package com.norvevia.sellauction.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、身份证号、银行卡号、邮箱、登录密码强度
 */
public class ValidatorString {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The local part and the domain labels are dot-separated runs of the listed characters, and
     * the last label must be two or more letters.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * 18 位身份证：6 位地区码（首位非 0）+ 8 位生日 + 3 位顺序码 + 1 位校验码（0-9 或 X）
     */
    private static final Pattern CARD_ID = Pattern.compile("^[1-9]\\d{5}(\\d{4})(\\d{2})(\\d{2})\\d{3}[0-9Xx]$");
    /**
     * 身份证前 17 位的加权因子和校验码对照（GB 11643-1999）
     */
    private static final int[] CARD_ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CARD_ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidatorString() {
    }

    public static boolean isMobile(String mobile) {
        // Surrounding whitespace is ignored because the input is trimmed before the match.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 18 位身份证号：格式、出生日期（真实存在且不晚于今天）和最后一位校验码都要对
     */
    public static boolean isCardId(String cardId) {
        if (cardId == null) {
            return false;
        }
        // Upper-casing lets a lowercase x check character compare equal to 'X' below.
        String id = cardId.trim().toUpperCase();
        Matcher matcher = CARD_ID.matcher(id);
        if (!matcher.matches()) {
            return false;
        }
        int year = Integer.parseInt(matcher.group(1));
        int month = Integer.parseInt(matcher.group(2));
        int day = Integer.parseInt(matcher.group(3));
        if (!isBirthday(year, month, day)) {
            return false;
        }
        int sum = 0;
        // The regex guarantees that the first 17 characters are digits, so each converts to 0-9
        // before weighting.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * CARD_ID_WEIGHT[i];
        }
        // The remainder picks the expected last character; for example, a sum leaving remainder 2
        // requires 'X'.
        return id.charAt(17) == CARD_ID_CHECK[sum % 11];
    }

    private static boolean isBirthday(int year, int month, int day) {
        if (year < 1800 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // clear resets the time fields, so the built date is midnight of the birth day rather than
        // carrying the current time.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Using the month's actual maximum rejects impossible days, such as 29 in a non-leap
        // February, instead of letting Calendar roll them forward.
        if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // A birth date of today is accepted; only future dates fail.
        return !calendar.after(Calendar.getInstance());
    }

    /**
     * 银行卡号：12-19 位数字（允许中间有空格），并通过 Luhn 校验
     */
    public static boolean matchLuhn(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        // Only spaces are removed; other separators remain and fail the digit check below.
        String number = cardNumber.replace(" ", "");
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // 从最右一位往左，偶数位乘 2，大于 9 的减 9
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        // Example: 4111111111111111 doubles its leading 4 to 8 and seven of its 1s to 2, giving 8
        // + 14 + 8 = 30, which passes.
        return sum % 10 == 0;
    }

    /**
     * 登录密码强度：8 位及以上，不含空白，数字、字母（大小写）、特殊字符三类里至少包含两类
     * （与修改密码页的提示一致）
     */
    public static boolean isPassword8(String password) {
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        boolean hasSpecial = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                hasSpecial = true;
            }
        }
        int kinds = (hasDigit ? 1 : 0) + (hasLetter ? 1 : 0) + (hasSpecial ? 1 : 0);
        return kinds >= 2;
    }
}
