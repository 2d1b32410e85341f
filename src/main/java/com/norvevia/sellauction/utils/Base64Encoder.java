package com.norvevia.sellauction.utils;

/**
 * 标准 Base64 编码（RFC 4648 字母表，带 '=' 补位，不换行）。
 * 分享文案里用它把接口地址编码进去，扫码/剪切板识别时再用同样的结果去匹配。
 */
public class Base64Encoder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        int i = 0;
        // 每 3 个字节拼成 24 位，拆成 4 个 6 位的字符
        while (i + 3 <= data.length) {
            int n = (data[i] & 0xff) << 16 | (data[i + 1] & 0xff) << 8 | (data[i + 2] & 0xff);
            sb.append(ALPHABET[n >>> 18 & 0x3f]);
            sb.append(ALPHABET[n >>> 12 & 0x3f]);
            sb.append(ALPHABET[n >>> 6 & 0x3f]);
            sb.append(ALPHABET[n & 0x3f]);
            i += 3;
        }
        int rest = data.length - i;
        if (rest == 1) {
            int n = (data[i] & 0xff) << 16;
            sb.append(ALPHABET[n >>> 18 & 0x3f]);
            sb.append(ALPHABET[n >>> 12 & 0x3f]);
            sb.append("==");
        } else if (rest == 2) {
            int n = (data[i] & 0xff) << 16 | (data[i + 1] & 0xff) << 8;
            sb.append(ALPHABET[n >>> 18 & 0x3f]);
            sb.append(ALPHABET[n >>> 12 & 0x3f]);
            sb.append(ALPHABET[n >>> 6 & 0x3f]);
            sb.append('=');
        }
        return sb.toString();
    }
}
