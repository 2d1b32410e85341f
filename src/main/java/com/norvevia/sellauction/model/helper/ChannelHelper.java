/*
 * Reads the app's distribution channel from the JPUSH_CHANNEL meta-data entry of its own
 * application info, and defines string constants for known channel names. getChannel() looks up
 * the package through the application context from MApplication and returns an empty string if the
 * package is not found.
 */
package com.norvevia.sellauction.model.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norvevia.sellauction.MApplication;

public class ChannelHelper {

    /**
     * 获取渠道
     */
    public static String getChannel() {
        // This empty default is returned only when getApplicationInfo throws
        // NameNotFoundException.
        String channelName = "";
        try {
            // GET_META_DATA is needed here; without it, info.metaData is not filled in.
            ApplicationInfo info = MApplication.getAppContext().getPackageManager().getApplicationInfo(MApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is absent, so the result can be null
            // rather than empty.
            channelName = info.metaData.getString("JPUSH_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Callers should expect an empty string, a null, or the raw manifest value, which may or
        // may not match one of the constants below.
        return channelName;
    }


    /**
     * 普通渠道
     */
    public final static String NORMAL = "clanNormal";
    /**
     * 应用宝商店
     */
    public final static String YINGYONGBAO = "yingyongbao";
    /**
     * 百度
     */
    public final static String BAIDU = "baidu";
    /**
     * 360
     */
    public final static String QIHU = "qihu";

    /**
     * 小米
     */
    public final static String XIAOMI = "xiaomi";
    /**
     * 华为
     */
    public final static String HUAWEI = "huawei";
    /**
     * 三星
     */
    public final static String SAMSUNG = "samsung";
    /**
     * 魅族
     */
    public final static String MEIZU = "meizu";


    /**
     * 联想
     */
    public final static String LENOVO = "lenovo";
    /**
     * 金立
     */
    public final static String JINLI = "jinli";
    /**
     * oppo
     */
    public final static String OPPO = "oppo";
    /**
     * vivo
     */
    public final static String VIVO = "vivo";


}
