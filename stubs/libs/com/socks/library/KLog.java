/* Stand-in for KLog (com.github.ZhaoKaiQiang:KLog), which no registry serves here: static log helpers over android.util.Log. */
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs any object through {@link Log}. Without a tag the caller's simple class name is used. Long
 * messages are split so logcat does not cut them off.
 */
public final class KLog {

    private static final int MAX_CHUNK = 3000;

    private KLog() {
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    /** Logs a JSON object or array text pretty-printed; text that is not JSON is logged as it is. */
    public static void json(String tag, String json) {
        String text;
        if (json == null) {
            text = "null";
        } else {
            String trimmed = json.trim();
            try {
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(4);
                } else {
                    text = json;
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        print(Log.DEBUG, tag, text);
    }

    private static void print(int priority, String tag, Object msg) {
        String realTag = tag == null || tag.isEmpty() ? callerTag() : tag;
        String text = String.valueOf(msg);
        if (text.isEmpty()) {
            text = "(empty)";
        }
        for (int start = 0; start < text.length(); start += MAX_CHUNK) {
            Log.println(priority, realTag, text.substring(start, Math.min(text.length(), start + MAX_CHUNK)));
        }
    }

    /** Simple name of the first class on the stack outside KLog. */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(KLog.class.getName())) {
                int dot = cls.lastIndexOf('.');
                String simple = cls.substring(dot + 1);
                int dollar = simple.indexOf('$');
                return dollar > 0 ? simple.substring(0, dollar) : simple;
            }
        }
        return "KLog";
    }
}
