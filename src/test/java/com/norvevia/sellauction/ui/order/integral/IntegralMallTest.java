/*
 * Tests the points mall screens, each opened through an ARouter path. The tests cover category
 * browsing, adding to the cart and redeeming from the detail, cart count changes, checkout and
 * deletion, and an order confirmation paid with a six-digit payment password. They also cover the
 * guards for guests, empty selections, a missing address, a wrong password and too few points.
 * press() types digits on a keypad, later() moves the main looper past the double-tap guard, and
 * cart() and orders() read the integralCart and mallOrders tables.
 */
package com.norvevia.sellauction.ui.order.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.utils.EncryptionUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The points mall's goods, cart and order confirmation against the backend stand-in. */
public class IntegralMallTest extends AppTest {

    @Test
    public void browsesGoodsByCategory() {
        login(1);
        // open() starts the screen that the postcard's path resolves to, and routed() later
        // returns the intent a tap sent through the router.
        IntegralMallActivity mall = open(IntegralMallActivity.class, ARouter.getInstance().build("/order/integral/IntegralMallActivity"));
        View root = mall.getWindow().getDecorView();
        waitShows(root, "无线蓝牙耳机");
        // The list writes the price with a full-width plus sign, while the detail screen uses an
        // ASCII plus.
        assertTrue(shows(root, "800积分＋9.90元"));
        // the category list opens once the categories are in
        Waits.until(() -> {
            later();
            click(root, "分类");
            return mall.mPopupWindow != null;
        });
        click(mall.mPopupWindow.getContentView(), "生活家居");
        waitShows(root, "保温杯");
        assertTrue(shows(root, "四件套床品"));
        assertFalse(shows(root, "无线蓝牙耳机"));

        // Clicking the cup's row routes to its detail with goods id 63.
        click(row(mall.rvGoodsLists, "保温杯"), "保温杯");
        assertEquals(63, routed().getIntExtra("id", 0));
    }

    @Test
    public void detailAddsToCartAndBuysNow() {
        login(1);
        IntegralGoodDetailsActivity detail = open(IntegralGoodDetailsActivity.class,
                ARouter.getInstance().build("/order/integral/IntegralGoodDetailsActivity").withInt("id", 61));
        View root = detail.getWindow().getDecorView();
        waitShows(root, "800积分+9.90元");
        assertTrue(shows(root, "无线蓝牙耳机"));

        click(root, "加入购物车");
        Waits.until(() -> "加入购物车成功".equals(latestToast()));
        // User 1's cart held 2 entries, so the added goods becomes the third, at index 2.
        assertEquals(3, cart(1).size());
        assertEquals(61, cart(1).get(2).get("goods_id").getAsInt());

        click(root, "立即兑换");
        Intent order = routed();
        assertEquals("61", order.getStringExtra("id"));
        // carType is 2 for the detail's redeem path and 1 for the cart checkout.
        assertEquals(2, order.getIntExtra("carType", 0));
    }

    @Test
    public void cartChangesCountsDeletesAndChecksOut() {
        login(1);
        IntegralMallCarActivity car = open(IntegralMallCarActivity.class, ARouter.getInstance().build("/order/integral/IntegralMallCarActivity"));
        View cup = row(car.rvData, "保温杯");
        assertTrue(shows(cup, "数量：2 件"));
        // "+" raises the cup's count from 2 to 3, both on screen and in the stored cart entry at
        // index 1.
        click(cup, "+");
        Waits.until(() -> shows(row(car.rvData, "保温杯"), "数量：3 件"));
        assertEquals(3, cart(1).get(1).get("count").getAsInt());

        row(car.rvData, "保温杯").findViewById(R.id.iv_car_select).performClick();
        // With only the cup selected, the total is 3 × 30 points and 3 × 5.00, which gives 90
        // points plus 15.00.
        assertEquals("合计：90积分＋15.00元", car.tvAllPrice.getText().toString());
        click(car.getWindow().getDecorView(), "去结算");
        Intent order = routed();
        // Checkout passes the selected cart entry's id "2", not the goods id 63; the confirmation
        // test passes several of them as "1,2".
        assertEquals("2", order.getStringExtra("id"));
        assertEquals(1, order.getIntExtra("carType", 0));

        // In edit mode, "删除" deletes the still-selected cup, leaving the power bank as the only
        // entry.
        click(car.getWindow().getDecorView(), "编辑");
        click(car.getWindow().getDecorView(), "删除");
        Waits.until(() -> "删除成功".equals(latestToast()) && !shows(car.rvData, "保温杯"));
        assertEquals(1, cart(1).size());
        assertTrue(shows(car.rvData, "便携充电宝"));
    }

    @Test
    public void confirmsAnOrderAndPaysWithThePaymentPassword() {
        // The stored password is the SHA of the MD5 of "123456", the form the payment check
        // compares against.
        backend.store.user(1).addProperty("paypasswd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("123456")));
        // the account's phone is not the delivery address's
        backend.store.user(1).addProperty("auth_mobile", "13900000002");
        login(1);
        IntegralOrderDetailsActivity confirm = open(IntegralOrderDetailsActivity.class, ARouter.getInstance()
                .build("/order/integral/IntegralOrderDetailsActivity").withString("id", "1,2").withInt("carType", 1));
        View root = confirm.getWindow().getDecorView();
        waitShows(root, "张三     138****0001");
        assertTrue(shows(root, "共3件"));
        // Cart entries 1 and 2 together come to 3 items for 100 points plus 10.00.
        assertTrue(shows(root, "100积分+10.00元"));

        click(root, "提交订单");
        View pay = latestDialog().getWindow().getDecorView();
        waitShows(pay, "余额（￥500.00）");
        click(pay, "确认支付");
        // Typing the sixth digit submits the payment.
        press(latestDialog().findViewById(R.id.keyboard_layout), "123456");
        Intent success = routed();
        assertEquals("1", success.getStringExtra("type"));

        // The new order is stored under key 505 in the mallOrders map.
        JsonObject order = orders().get(505);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("100", order.get("allintegral").getAsString());
        assertEquals("浙江省杭州市西湖区文三路 90 号 1 幢 301 室", order.get("address").getAsString());
        // The order keeps the address's phone, 13800000001, not the auth_mobile set above.
        assertEquals("13800000001", order.get("mobile").getAsString());
        // Points fall from 120 to 120 - 100 = 20, and money falls from 500.00 to 500.00 - 10.00 =
        // 490.00.
        assertEquals("20", backend.store.user(1).get("integral").getAsString());
        assertEquals("490.00", backend.store.user(1).get("money").getAsString());
        // Both paid entries are removed, so the cart is empty.
        assertTrue(cart(1).isEmpty());
    }

    @Test
    public void aGuestIsSentToLogInForTheCart() {
        // No login call here, so the mall runs as a guest.
        IntegralMallActivity mall = open(IntegralMallActivity.class, ARouter.getInstance().build("/order/integral/IntegralMallActivity"));
        waitShows(mall.getWindow().getDecorView(), "无线蓝牙耳机");
        mall.ivGoCar.performClick();
        Intent login = routed();
        assertTrue(login.getComponent().getClassName().endsWith("LoginAndRegisteredActivity"));
        assertEquals(1, login.getIntExtra("page", 0));
        // A guest's mall never requests the cart count.
        assertFalse(backend.requests.contains("cartcount"));
    }

    @Test
    public void cartAsksToSelectGoodsFirst() {
        login(1);
        IntegralMallCarActivity car = open(IntegralMallCarActivity.class, ARouter.getInstance().build("/order/integral/IntegralMallCarActivity"));
        View root = car.getWindow().getDecorView();
        // Called only so that the cart rows are in before the taps.
        row(car.rvData, "保温杯");
        click(root, "去结算");
        assertEquals("请选择需支付商品", latestToast());
        click(root, "编辑");
        click(root, "删除");
        assertEquals("请选择要删除的商品", latestToast());
        // Neither guard sends a request to the backend.
        assertFalse(backend.requests.contains("integralnum") || backend.requests.contains("deletecart"));
    }

    @Test
    public void anOrderNeedsAnAddress() {
        // A freshly registered user has no saved address, so the order screen shows "添加收货地址".
        login(backend.store.register("13700000009").get("id").getAsInt());
        IntegralOrderDetailsActivity confirm = open(IntegralOrderDetailsActivity.class, ARouter.getInstance()
                .build("/order/integral/IntegralOrderDetailsActivity").withString("id", "63").withInt("carType", 2));
        View root = confirm.getWindow().getDecorView();
        waitShows(root, "30积分+5.00元");
        Waits.until(() -> backend.requests.contains("getdefaultaddress") && shows(root, "添加收货地址"));
        click(root, "提交订单");
        assertEquals("请选择地址", latestToast());
    }

    @Test
    public void paymentChecksThePasswordThenThePoints() {
        backend.store.user(1).addProperty("paypasswd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("123456")));
        login(1);
        IntegralOrderDetailsActivity confirm = open(IntegralOrderDetailsActivity.class, ARouter.getInstance()
                .build("/order/integral/IntegralOrderDetailsActivity").withString("id", "64").withInt("carType", 2));
        View root = confirm.getWindow().getDecorView();
        // Goods 64 costs 1500 points, but user 1 holds only 120.
        waitShows(root, "1500积分+29.00元");
        waitShows(root, "张三     138****0001");
        click(root, "提交订单");
        View pay = latestDialog().getWindow().getDecorView();
        waitShows(pay, "余额（￥500.00）");
        click(pay, "确认支付");
        View keypad = latestDialog().findViewById(R.id.keyboard_layout);
        press(keypad, "111111");
        Waits.until(() -> "支付密码错误".equals(latestToast()));
        // Six "删除" taps clear the six wrongly typed digits before the correct password is entered.
        for (int i = 0; i < 6; i++) {
            click(keypad, "删除");
        }
        press(keypad, "123456");
        Waits.until(() -> "积分不足".equals(latestToast()));
        // The order count stays at 5 and the points stay at 120: neither failed payment creates an
        // order or takes points.
        assertEquals(5, orders().size());
        assertEquals("120", backend.store.user(1).get("integral").getAsString());
    }

    /** Types the digits on a payment dialog's keypad. */
    public static void press(View keypad, String digits) {
        // split("") yields each character as its own string, and each one matches a key label.
        for (String key : digits.split("")) {
            click(keypad, key);
        }
    }

    /** Lets the app's 0.5 s guard against double taps pass again. */
    public static void later() {
        // 600 ms exceeds the 0.5 s guard by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private List<JsonObject> cart(int user) {
        // The table maps each user id to that user's cart entries, and get gives null for a user
        // with no cart.
        return backend.store.<Map<Integer, List<JsonObject>>>table("integralCart", HashMap::new).get(user);
    }

    private Map<Integer, JsonObject> orders() {
        // Mall orders are kept in a map keyed by order id.
        return backend.store.table("mallOrders", HashMap::new);
    }
}
