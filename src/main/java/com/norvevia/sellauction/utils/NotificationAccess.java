/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * turn them on. initSystemSetting picks the per-app notification settings on Android 8.0 and later
 * and the app details page below that. If starting that intent throws, it retries with the details
 * page and prints a second failure.
 */
package com.norvevia.sellauction.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：下载新版本时用通知栏显示进度，所以先检查通知是否打开
 */
public class NotificationAccess {

    private NotificationAccess() {
    }

    /**
     * 本应用的通知是否已打开
     */
    public static boolean isNotificationEnabled(Context context) {
        // A null context counts as disabled, so callers go on to the prompt path.
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开系统里本应用的通知设置页；8.0 以下没有单独的通知页，打开应用详情页
     */
    public static void initSystemSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK; the fallback intent below repeats the same check.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 个别系统没有通知设置页，退回应用详情页
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(detail);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
