/*
 * Tests MainActivity's update check on start. The test edits the backend's version record, logs in
 * and starts MainActivity, then works through the update dialog. For a newer version it taps the
 * update button, runs the DownloadAppService intent that the click queued, and checks four things:
 * the APK request, the notification channel, the install intent and the file in the cache
 * directory. With the unchanged seed it checks that no dialog appears. With notifications disabled
 * it checks that the app opens notification settings instead of starting the download.
 */
package com.norvevia.sellauction.service.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** MainActivity checks versionupdate on start: a newer version offers the download and install. */
public class UpdateCheckerTest extends AppTest {

    /**
     * The application context supplies the notification manager and the cache directory the APK is
     * written to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The stand-in answers a newer version whose package it serves. */
    private void newerVersion() {
        // The record is edited in place, so the next versionupdate answer carries these values;
        // the first test expects them shown as "V1.1" with the notes.
        JsonObject version = backend.seed("version").getAsJsonObject();
        version.addProperty("version_code", 2);
        version.addProperty("versions", "1.1");
        version.addProperty("vcon", "新增推送跳转");
    }

    private Dialog updateDialog() {
        // This waits for any dialog, then asserts it shows the new-version title, so it fails if
        // some other dialog is the latest.
        Waits.until(() -> latestDialog() != null);
        Dialog dialog = latestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "发现新版本"));
        return dialog;
    }

    @Test
    public void newerVersionDownloadsThePackageAndAsksToInstallIt() {
        newerVersion();
        login(1);
        MainActivity main = start(MainActivity.class, new Intent());
        View root = updateDialog().getWindow().getDecorView();
        assertTrue(shows(root, "最新版本：V1.1"));
        assertTrue(shows(root, "新增推送跳转"));
        click(root, "立即更新");
        assertEquals("开始下载...", latestToast());

        // The download service is started from the activity the button sits in, so it is read from
        // MainActivity's shadow.
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), download.getComponent().getClassName());
        // handleIntent runs the service's work on this thread, so the download has finished before
        // the checks below.
        Robolectric.buildIntentService(DownloadAppService.class, download).handleIntent();

        assertTrue(backend.requests.contains("apk/app.apk"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(DownloadAppService.CHANNEL_ID));
        // The install prompt is started from the application context, not from MainActivity.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.norvevia.sellauction.fileProvider", install.getData().getAuthority());
        // The URI's last segment names the file in the cache directory; a nonzero length shows the
        // served bytes were written.
        File apk = new File(app.getCacheDir(), install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void sameVersionShowsNothing() {
        login(1);
        start(MainActivity.class, new Intent());
        // The request is seen first; the extra second of looper time lets its answer arrive and be
        // handled before latestDialog() is checked.
        Waits.until(() -> backend.requests.contains("versionupdate"));
        long answered = System.currentTimeMillis() + 1000;
        Waits.until(() -> System.currentTimeMillis() > answered);
        assertNull(latestDialog());
    }

    @Test
    public void notificationsOffOpenTheirSettingsInsteadOfDownloading() {
        newerVersion();
        // This shadow setting makes the app's notification permission check fail.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        login(1);
        MainActivity main = start(MainActivity.class, new Intent());
        click(updateDialog().getWindow().getDecorView(), "立即更新");
        assertEquals("请开启通知权限", latestToast());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // No service must be queued, so the download did not start.
        assertNull(shadowOf(main).getNextStartedService());
    }
}
