/*
 * Sends one blocking POST with token and id headers and returns the response body, or null if
 * anything throws. The reader, stream and connection are closed in finally whether or not the call
 * succeeded.
 */
package com.norvevia.sellauction.service.update;

import android.os.Build;

import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUpdateRequest {

    private static final String TAG = "HttpUpdateRequest";

    public static String get(String urlStr) {
        // Stays null on any exception, which callers see as an empty result.
        String result = null;
        HttpURLConnection conn = null;
        BufferedReader br = null;
        InputStream in = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");//非 GET
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.addRequestProperty("token", "YOUR_API_TOKEN");
            conn.addRequestProperty("id", "17");
            if (Build.VERSION.SDK_INT > 13 && Build.VERSION.SDK_INT < 19) {
                conn.setRequestProperty("Connection", "close");
            }
            in = conn.getInputStream();
            br = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line = "";
            // readLine drops line terminators, so a multi-line body comes back as a single line.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(TAG, "http post error");
        } finally {
            CloseUtils.closeQuietly(br);
            CloseUtils.closeQuietly(in);

            if (null != conn) {
                conn.disconnect();
            }
        }
        return result;
    }
}
