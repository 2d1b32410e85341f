/*
 * Exercises the goods detail screen, which is opened with a goods id and a session id (zid).
 * open() starts it, waits for the price label and keeps the activity and its decor view in detail
 * and root for the helpers and assertions. The tests cover the shown prices and credit, the reload
 * when the countdown ends, the masked price before a session, buy now (which holds stock and
 * creates an order), the login redirect, the stock race, entering early with a time card, and
 * sharing a link whose QR code matches the copied text.
 */
package com.norvevia.sellauction.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.utils.Base64Encoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Goods detail, buy now, time card, share. */
public class EarlyGoodDetailsActivityTest extends AppTest {

    /**
     * open() overwrites this on each call, so a test that opens twice asserts on the latest
     * screen.
     */
    private EarlyGoodDetailsActivity detail;
    private View root;

    /**
     * The "价格：" label appears only after the detail has loaded, so every test can read the screen
     * as soon as this returns.
     */
    private void open(int id, int zid) {
        detail = start(EarlyGoodDetailsActivity.class, new Intent().putExtra("id", id).putExtra("zid", zid));
        root = detail.getWindow().getDecorView();
        Waits.until(() -> shows(root, "价格："));
    }

    /**
     * The button's text and enabled state reflect the goods' sale state, which the tests read from
     * here.
     */
    private TextView buyButton() {
        return detail.findViewById(R.id.tv_buy_now);
    }

    @SuppressWarnings("unchecked")
    private JsonObject goods(int id) {
        // Unlike the orders list, the goods table is a map keyed by goods id, so a single goods
        // row is fetched with get(id).
        return ((Map<Integer, JsonObject>) backend.store.table("goods", null)).get(id);
    }

    @Test
    public void goodsDetailWithCountdownState() {
        login(1);
        // Goods 102 in session 11 shows its sale price, its higher original price and the
        // remaining credit of 500.00, and the buy button is enabled.
        open(102, 11);
        assertTrue(shows(root, "翡翠吊坠"));
        assertTrue(shows(root, "缅甸冰种"));
        assertTrue(shows(root, "￥860.00"));
        assertTrue(shows(root, "￥1000.00"));
        assertTrue(shows(root, "剩余可用额度：￥500.00"));
        assertEquals("立即购买", buyButton().getText().toString());
        assertTrue(buyButton().isEnabled());
        // the picture opens full screen
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.good_banner)).getChildAt(0);
        Waits.until(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // "1/1" is the full-screen viewer's position over a single picture.
        Waits.until(() -> latestDialog() != null && shows(latestDialog().getWindow().getDecorView(), "1/1"));
    }

    @Test
    public void countdownEndReloadsTheDetail() {
        login(1);
        open(101, 11);
        // Counts the goods_detail requests made so far, so the wait below needs at least one
        // further load.
        long loads = backend.requests.stream().filter("goods_detail"::equals).count();
        // the running session ends within two hours
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        Waits.until(() -> backend.requests.stream().filter("goods_detail"::equals).count() > loads);
    }

    @Test
    public void priceHiddenBeforeTheSessionAndSoldGoodsClosed() {
        login(1);
        // Goods 201 belongs to session 12, which has not started, so its price is masked with
        // asterisks.
        open(201, 12);
        assertTrue(shows(root, "价格：￥*****"));
        // Goods 103 is already sold, so its button reads "已出售" and is disabled.
        open(103, 11);
        assertEquals("已出售", buyButton().getText().toString());
        assertFalse(buyButton().isEnabled());
    }

    @Test
    public void buyNowHoldsTheGoodsForCheckout() {
        login(1);
        open(101, 11);
        click(root, "立即购买");
        // started(detail) returns the intent the screen launched on the tap.
        Intent checkout = started(detail);
        assertEquals("com.norvevia.sellauction.ui.mine.order.SubmitPickUpGoodsDetailActivity1", checkout.getComponent().getClassName());
        assertEquals("101", checkout.getStringExtra("gid"));
        List<JsonObject> orders = backend.store.table("orders", null);
        assertEquals(1, orders.size());
        assertEquals(101, orders.get(0).get("goods_id").getAsInt());
        assertEquals(0, orders.get(0).get("order_status").getAsInt());
        // Buying holds one unit, leaving a stock of 2, and the order starts with status 0.
        assertEquals(2, goods(101).get("stock").getAsInt());
        // Reopening the same goods shows it held for payment, and the button is disabled.
        open(101, 11);
        assertEquals("已被抢拍,正在付款", buyButton().getText().toString());
        assertFalse(buyButton().isEnabled());
    }

    @Test
    public void buyNowNeedsLogin() {
        // No login call here, so the tap runs as a guest.
        open(101, 11);
        click(root, "立即购买");
        assertEquals("com.norvevia.sellauction.ui.LoginAndRegisteredActivity", started(detail).getComponent().getClassName());
        assertTrue(backend.store.<List<JsonObject>>table("orders", ArrayList::new).isEmpty());
    }

    @Test
    public void goodsSnappedMeanwhileIsRefused() {
        login(1);
        open(101, 11);
        // Stock is zeroed after the screen has loaded, so the refusal comes from the purchase
        // request, not from the displayed state.
        goods(101).addProperty("stock", 0);
        click(root, "立即购买");
        Waits.until(() -> "商品已被抢拍".equals(latestToast()));
    }

    @Test
    public void timeCardEntersASessionEarly() {
        login(1);
        open(201, 12);
        // Session 12 has not started, so buying asks whether to spend a time card.
        click(root, "立即购买");
        // the progress box shows first; the question comes with the answer
        Waits.until(() -> latestDialog() != null && latestDialog().isShowing()
                && shows(latestDialog().getWindow().getDecorView(), "您拥有1时间卡,确定使用时间卡？"));
        View dialog = latestDialog().getWindow().getDecorView();
        click(dialog, "确定");
        Intent order = started(detail);
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("201", order.getStringExtra("goodsId"));
        // User 1's card count drops from the one the dialog mentioned to zero.
        assertEquals(0, backend.store.<Map<Integer, Integer>>table("timecards", null).get(1).intValue());
    }

    @Test
    public void withoutTimeCardTheSessionIsNotOpen() {
        login(1);
        // With zero cards seeded for user 1, the same tap ends in the "暂未开场" toast instead of a
        // dialog.
        backend.store.<Map<Integer, Integer>>table("timecards", HashMap::new).put(1, 0);
        open(201, 12);
        click(root, "立即购买");
        Waits.until(() -> "暂未开场".equals(latestToast()));
    }

    @Test
    public void shareGoodsLink() throws Exception {
        login(1);
        open(101, 11);
        // The title bar's right button opens the share dialog.
        detail.findViewById(R.id.iv_right_button).performClick();
        Waits.until(() -> latestDialog() != null && shows(latestDialog().getWindow().getDecorView(), "复制链接"));
        View share = latestDialog().getWindow().getDecorView();
        assertTrue(shows(share, "市场价：￥1500.00"));
        click(share, "复制链接");
        assertEquals("复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is built from NetUtils.getBaseUrl(), so the expectation follows whatever base
        // URL is configured: goods name, then the Base64 of the URL, then "?gid=101", then
        // trailing text.
        String link = "和田玉手镯" + Base64Encoder.encode(NetUtils.getBaseUrl().getBytes()) + "?gid=101皆拍";
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the poster's QR code holds the same link
        Bitmap qr = ((BitmapDrawable) share.findViewById(R.id.iv_qrcode).getBackground()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the poster pixels, which shows that the poster and the clipboard carry the
        // same text.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The storage permissions and a mounted external storage are needed for the save to report
        // success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(share, "保存图片");
        assertEquals("保存成功", latestToast());
    }
}
