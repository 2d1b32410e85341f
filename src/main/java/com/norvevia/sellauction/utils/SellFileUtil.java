/*
 * Reads whole files into memory for two uses: the text of an asset decoded as UTF-8, and the bytes
 * of a local file as one-line Base64. Both use readAll, which copies a stream in 8 KB chunks, and
 * closeQuietly, which closes the stream in finally even when reading fails. The asset reader
 * returns "" on failure while the file encoder throws, so callers handle the two differently.
 */
package com.norvevia.sellauction.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SellFileUtil {

    private SellFileUtil() {
    }

    /**
     * 读取 assets 下的文本文件（如 city.json），按 UTF-8 返回全文。
     * 文件不存在或读取失败时返回 ""。
     */
    public static String getJson(Context context, String fileName) {
        if (context == null || fileName == null) {
            return "";
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // All bytes are read before decoding, so a multi-byte UTF-8 character split across two
            // buffer reads stays intact.
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 把本地文件（拍好的身份证照片）整体转成 Base64 字符串，不换行，可直接拼到
     * "data:image/jpg;base64," 后面。文件不存在或读不出来时抛出异常。
     */
    public static String encodeBase64File(String path) throws Exception {
        if (path == null || path.length() == 0) {
            throw new IOException("file path is empty");
        }
        File file = new File(path);
        // isFile is false both for a directory and for a missing path, and both are reported as
        // not found.
        if (!file.isFile()) {
            throw new IOException("file not found: " + path);
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } finally {
            closeQuietly(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 only at the end of the stream; any other count is copied and the loop
        // goes on.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
