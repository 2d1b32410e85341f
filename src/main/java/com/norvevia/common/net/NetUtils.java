package com.norvevia.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    private static final String BASE_URL = "https://www.sample-app.example/";

    /**
     * BASE_URL_T is never read here; getBaseUrl always returns BASE_URL.
     */
    private static final String BASE_URL_T = "https://www.sample-app.example/";

    /**
     * Image prefix uses plain http, unlike the https base URL.
     */
    private static final String IMG_URL = "http://img.sample-app.example/";

    /**
     * Returns false when there is no active network, so a caller may treat null and unavailable
     * alike.
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo communicationNetInfo = cm.getActiveNetworkInfo();
        if (communicationNetInfo == null) {
            return false;
        }

        if (communicationNetInfo.isAvailable()) {
            return true;
        }

        return false;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }
    public static String getBaseImgUrlPre() {
        return IMG_URL;
    }
}
