/* Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves here: there is no push service, so init, debug mode and aliases change nothing and no registration id is given. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Broadcast actions and extras the push service sends to a JPushMessageReceiver. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    /** Empty: without the push service the device never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
