/*
 * Robolectric tests of how MainActivity handles a shared goods link arriving from the clipboard or
 * from a QR scan. shareText builds the link as the goods name, the base64 of the backend base URL,
 * "?gid=101" and a suffix. Each test logs in user 1 and then either puts text on the clipboard
 * before MainActivity starts, or hands a result to QRScannerHelper and clicks the home scan icon.
 * confirmOpensGoods waits for the confirmation dialog, taps 确定 and checks that the goods screen
 * opened. Text without the encoded URL raises no dialog, and any other scanned text opens
 * WebContentActivity instead.
 */
package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.utils.Base64Encoder;
import com.qrcore.util.QRScannerHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A shared goods link, from the clipboard or a QR scan, opens the goods. */
public class MainActivityGoodsLinkTest extends AppTest {

    /** The text the goods share dialog copies and puts in its QR code. */
    private static String shareText() {
        // Only the encoded base URL in the middle separates this from the plain text in
        // clipboardTextWithoutLinkAsksNothing, which keeps the same name, gid and suffix but asks
        // nothing.
        return "和田玉手镯" + Base64Encoder.encode(NetUtils.getBaseUrl().getBytes()) + "?gid=101皆拍";
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static boolean asked() {
        Dialog dialog = latestDialog();
        // Returns false while no dialog exists yet, so it serves both as a condition to poll with
        // Waits.until and as a direct negative check.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "确定查看商品详情吗?");
    }

    private static void confirmOpensGoods(MainActivity main) {
        Waits.until(MainActivityGoodsLinkTest::asked);
        click(latestDialog().getWindow().getDecorView(), "确定");
        Intent goods = started(main);
        assertEquals("com.norvevia.sellauction.ui.order.EarlyGoodDetailsActivity", goods.getComponent().getClassName());
        // The gid=101 in the link text arrives as the int extra "id"; the default 0 would mean the
        // extra was missing.
        assertEquals(101, goods.getIntExtra("id", 0));
    }

    @Test
    public void clipboardLinkOpensGoods() {
        login(1);
        clipboard().setPrimaryClip(ClipData.newPlainText("", shareText()));
        MainActivity main = start(MainActivity.class, new Intent());
        confirmOpensGoods(main);
        // Once the link is handled, the clip is replaced with empty text rather than left in
        // place.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clipboardTextWithoutLinkAsksNothing() {
        login(1);
        clipboard().setPrimaryClip(ClipData.newPlainText("", "和田玉手镯?gid=101皆拍"));
        MainActivity main = start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        // Waits for the home page's 上午场 label first, so asked() is checked after the page has
        // loaded and not merely before anything has run.
        Waits.until(() -> shows(root, "上午场"));
        assertFalse(asked());
        assertEquals("和田玉手镯?gid=101皆拍", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void scannedLinkOpensGoods() {
        login(1);
        // Camera permission is granted before the click so the scan icon goes straight to
        // scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, new Intent());
        Waits.until(() -> shows(main.getWindow().getDecorView(), "上午场"));
        // The scan result is handed in before the click that starts scanning, so the result is
        // already there when the scanner is opened.
        QRScannerHelper.handIn(shareText());
        main.findViewById(R.id.iv_home_scan).performClick();
        confirmOpensGoods(main);
    }

    @Test
    public void otherScanShowsItsText() {
        login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, new Intent());
        Waits.until(() -> shows(main.getWindow().getDecorView(), "上午场"));
        // A Wi-Fi configuration string is not a goods link, so the raw text is shown on a page
        // titled 扫码结果.
        QRScannerHelper.handIn("WIFI:S:home;;");
        main.findViewById(R.id.iv_home_scan).performClick();
        Intent page = started(main);
        assertEquals("com.norvevia.sellauction.ui.web.WebContentActivity", page.getComponent().getClassName());
        assertEquals("扫码结果", page.getStringExtra("title"));
        assertEquals("WIFI:S:home;;", page.getStringExtra("content"));
    }
}
