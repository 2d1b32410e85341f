/*
 * Reads the installed package's version code and name from PackageManager. Both public methods go
 * through getPackageInfo and turn its null result, from a missing context or a failed lookup, into
 * 0 or an empty string.
 */
package com.norvevia.sellauction.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * 当前安装包的 versionCode，取不到时返回 0（检查更新时 0 表示不比较）
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        // From API 28 the long version code is read and cast to int, which keeps its low 32 bits;
        // older releases use the deprecated int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * 当前安装包的 versionName，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null || info.versionName == null) {
            return "";
        }
        return info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
