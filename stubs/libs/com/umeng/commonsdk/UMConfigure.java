/* Stand-in for Umeng common SDK (com.umeng.umsdk:common), which no registry serves here: records the init arguments; nothing is sent. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    static boolean initialized;
    static String appKey;
    static String channel;
    static int deviceType;
    static String pushSecret;

    public static synchronized void init(Context context, String key, String chan, int type, String secret) {
        initialized = true;
        appKey = key;
        channel = chan;
        deviceType = type;
        pushSecret = secret;
    }
}
