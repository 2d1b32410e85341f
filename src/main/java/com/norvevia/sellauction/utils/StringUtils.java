/*
 * Formats dates for display and for request parameters, and masks phone, ID, card and email
 * strings for display. All methods are static and stateless. The two masking methods share the
 * private stars helper, and turnEmileStar falls back to turn2Star when there is no usable '@'.
 */
package com.norvevia.sellauction.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 日期选择后显示用：2021年5月8日（与各页面自己拼的 年/月/日 文案一致，不补 0）
     */
    public static String getDateStr(Date date) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
    }

    /**
     * 按日期筛选时传给接口的日期：yyyy-MM-dd，月、日补 0。month 从 1 开始（1 = 一月）。
     */
    public static String getDateString(int year, int month, int day) {
        // Locale.US keeps ASCII digits whatever the device locale; for example, month 3 and day 7
        // give the tail -03-07.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 手机号、身份证号、银行卡号打码：保留前 3 位和后 4 位，中间每位换成 *，
     * 如 13812345678 → 138****5678。不足 8 位时只保留首尾各一位；3 位以内原样返回。
     * null 返回 ""。
     */
    public static String turn2Star(String text) {
        if (text == null) {
            return "";
        }
        int length = text.length();
        if (length <= 3) {
            return text;
        }
        int head = 3;
        int tail = 4;
        // Strings of 4 to 7 characters keep one character at each end, so 1234567 becomes 1*****7;
        // from 8 characters on, 3 and 4 are kept.
        if (length < head + tail + 1) {
            head = 1;
            tail = 1;
        }
        return text.substring(0, head) + stars(length - head - tail) + text.substring(length - tail);
    }

    /**
     * 邮箱打码：只遮 @ 前面的部分，保留前 2 位（用户名只有 2 位时保留 1 位，只有 1 位时全遮），
     * 如 zhangsan@qq.com → zh******@qq.com。不是邮箱格式时按 turn2Star 处理，null 返回 ""。
     */
    public static String turnEmileStar(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return turn2Star(email);
        }
        String name = email.substring(0, at);
        int keep = name.length() > 2 ? 2 : name.length() - 1;
        return name.substring(0, keep) + stars(name.length() - keep) + email.substring(at);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
