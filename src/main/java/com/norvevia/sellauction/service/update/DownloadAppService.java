/*
 * Downloads an APK from the "apkurl" extra into the app cache directory, shows progress in a
 * notification, then opens the system installer. onHandleIntent sets mNotifyManager, creates the
 * channel on Android 8.0+ and builds mBuilder before streaming, because updateProgress depends on
 * both fields. It calls updateProgress whenever the whole-number percent changes. After the stream
 * ends, installAPk opens the installer with a FileProvider content URI on Android 7.0+ or a file
 * URI below that, and the notification is cancelled. Failures are logged, and both streams are
 * closed in finally.
 */
package com.norvevia.sellauction.service.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.socks.library.KLog;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadAppService extends IntentService {

    private static final String TAG = "DownloadService";
    private static final int BUFFER_SIZE = 10 * 1024; // 8k ~ 32K
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Every progress update uses this one ID, so each notify replaces the previous notification
     * and a single cancel removes it.
     */
    private static final int NOTIFICATION_ID = 0;
    private static final String CHANNEL_NAME = "拍卖";
    /**
     * The builder in getNotification uses this same ID, so its notifications match the channel
     * created in createNotificationChannel.
     */
    public static final String CHANNEL_ID = "norvevia";

    public DownloadAppService() {
        super("DownloadAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 添加通知渠道 Android8.0+ 必须执行的步骤
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        mBuilder = getNotification();

        String urlStr = intent.getStringExtra("apkurl");
        // With no URL, the service returns before any notification is posted.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }

        InputStream in = null;
        FileOutputStream out = null;

        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Asking for an uncompressed body keeps the content length equal to the bytes read,
            // which the percent calculation relies on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            // getContentLength returns -1 when the server sends no length, and the percent then
            // stays 0 for the whole download.
            long bytetotal = conn.getContentLength();
            long bytesum = 0;
            int byteread = 0;

            in = conn.getInputStream();
            // The timestamp in the name gives each download its own file in the cache directory.
            File file = new File(getCacheDir() + File.separator,
                    "clan" + System.currentTimeMillis() + ".apk");
            out = new FileOutputStream(file);

            byte[] buffer = new byte[BUFFER_SIZE];
            int oldPercent = 0;
            int percent = 0;
            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // 更新通知进度
                percent = bytetotal > 0 ? (int) (bytesum * 100 / bytetotal) : 0;
                // Posting only when the whole-number percent changes limits updates to about one
                // per percent instead of one per 10 KB read.
                if (percent != oldPercent) {
                    updateProgress(percent);
                }
                oldPercent = percent;
            }
            installAPk(file);
            // The cancel runs once the installer activity has been started, not after installation
            // finishes.
            mNotifyManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(TAG, "download apk file error");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
    }

    // 必须创建通道
    private void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        // 是否绕过请勿打扰模式
        chan.canBypassDnd();
        // 关闭闪光灯
        chan.enableLights(false);
        // 锁屏可见性
        chan.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        //闪光设置
        chan.setLightColor(Color.RED);
        chan.canShowBadge();
        // 通道是否可以振动
        chan.enableVibration(false);
        // 设置可绕过 请勿打扰模式
        chan.getGroup();
        chan.setBypassDnd(true);

        chan.setVibrationPattern(new long[]{0});
        chan.shouldShowLights();
        // With sound, vibration and lights off, the repeated progress updates stay silent.
        chan.setSound(null, null);
        // 注册通道，注册后除非卸载再安装否则不能改变
        mNotifyManager.createNotificationChannel(chan);
    }

    public   NotificationCompat.Builder getNotification() {
        NotificationCompat.Builder notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//需要注意builder创建的时候有所不同
            notification = new NotificationCompat.Builder(getApplicationContext(), DownloadAppService.CHANNEL_ID);//id即之前创建的channelId
        } else {
            notification = new NotificationCompat.Builder(getApplicationContext());
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);//设置通知的消息重要程度
        }

        notification.setDefaults(8);
        // The title and small icon come from the application label and icon in the app's own
        // application info.
        notification.setContentTitle(getString(getApplicationInfo().labelRes));
        notification.setSmallIcon(getApplicationInfo().icon);
        notification.setAutoCancel(true);
        return notification;
    }

    private void updateProgress(int percent) {
        // Progress is determinate on a 0–100 scale, matching the percent computed in
        // onHandleIntent.
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, percent))
                .setProgress(100, percent, false);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void installAPk(File path) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Uri data = FileProvider.getUriForFile(this, "com.norvevia.sellauction.fileProvider", path);  //android 7.0

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                try {
                    String packageName;
                    // Each activity that can handle the install intent is granted URI access. A
                    // failure here is ignored and the installer is still started.
                    List<ResolveInfo> resInfoList = MApplication.getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        packageName = resolveInfo.activityInfo.packageName;
                        MApplication.getAppContext().grantUriPermission(packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                } catch (Exception e) {

                }
                startActivity(intent);
                // Returning here, or from the outer catch, means the chmod and file-URI path below
                // runs only below Android 7.0.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The cache directory is private to the app, so the file is made world-readable for
            // the installer. The process is started without waiting for it to finish.
            ProcessBuilder mProcessBuilder = new ProcessBuilder(new String[]{"chmod", "777", path.toString()});
            mProcessBuilder.start();
        } catch (Exception ee) {
            ee.printStackTrace();

        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(path), "application/vnd.android.package-archive");
            startActivity(intent);
            return;
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }


}
