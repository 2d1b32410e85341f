package com.norvevia.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.HttpUrl;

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
     * 微信开放平台接口的主机（SellModel 的 getOpenId / getWeChatInfo）
     */
    private static final String WECHAT_API_HOST = "api.weixin.qq.com";

    /**
     * The one setting that points the app at another server, e.g. "http://127.0.0.1:8080/" for a
     * run or test on this machine: the API base URL, the image URL (its "img/") and WeChat's API
     * host then all go there. Unset, the values above stand.
     */
    public static final String SERVER_SETTING = "sellauction.server";

    private static String server() {
        String server = System.getProperty(SERVER_SETTING);
        return server == null || server.isEmpty() ? null : server;
    }

    /**
     * Sends a request for WeChat's API host to the server that the setting names, if any.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String server = server();
        if (server == null || !WECHAT_API_HOST.equals(url.host())) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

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
        String server = server();
        return server != null ? server : BASE_URL;
    }
    public static String getBaseImgUrlPre() {
        String server = server();
        return server != null ? server + "img/" : IMG_URL;
    }
}
