/* Stand-in for Umeng analytics (com.umeng.umsdk:common), which no registry serves here: records sign-ins, the page mode and kill events in memory; nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    static PageMode pageMode = PageMode.AUTO;
    /** Provider of the current sign-in ("_adhoc" when none was given), null when signed out. */
    static String signInProvider;
    static String signInUserId;
    static int killCount;

    public static synchronized void onProfileSignIn(String userId) {
        onProfileSignIn("_adhoc", userId);
    }

    public static synchronized void onProfileSignIn(String provider, String userId) {
        signInProvider = provider;
        signInUserId = userId;
    }

    public static synchronized void onKillProcess(Context context) {
        killCount++;
    }

    public static synchronized void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
