/*
 * Encodes bytes as standard Base64 on a single line, with no line breaks, using Android's Base64.
 */
package com.norvevia.sellauction.utils;

import android.util.Base64;

/**
 * Base64 编码（不换行）。
 * 分享文案里用它把接口地址编码进去，扫码/剪切板识别时再用同样的结果去匹配。
 */
public class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
