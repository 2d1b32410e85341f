/*
 * Drives the payment dialogs against the test backend's in-memory store and checks the resulting
 * order and wallet changes. A @Before step funds user 1 with 2000.00, and open() logs in, loads
 * the seeded settings into UserInfoManager and starts MainActivity as the host whose fragment
 * manager shows each dialog. order() inserts a 1200.00 order and returns the same JsonObject the
 * store holds, so the tests read the backend's changes straight from it. Balance payments go
 * through the password keypad when a paypasswd is stored and through an SMS code when none is.
 * WeChat answers are delivered by building WXPayEntryActivity, and count only once
 * WalletEndpoints.settleLast has run.
 */
package com.norvevia.sellauction.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.entity.TurnPayEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.mine.ProfileTest;
import com.norvevia.sellauction.ui.mine.accountsecurity.payset.FindPasswordActivity;
import com.norvevia.sellauction.ui.mine.mywallet.MyRechargeActivity;
import com.norvevia.sellauction.ui.mine.order.PaySuccessActivity;
import com.norvevia.sellauction.ui.mine.order.PickUpOrderActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.WalletEndpoints;

/** The payment dialogs, from the balance (password or SMS code) or by WeChat and Alipay. */
public class PayDialogsTest extends ProfileTest {

    /**
     * Activity each dialog is shown over and the one expected to finish when the checkout is
     * abandoned.
     */
    private MainActivity host;

    @Before
    public void funds() {
        // Runs before every test; with a 1200.00 order, a paid balance order leaves 2000.00 -
        // 1200.00 = 800.00.
        backend.store.user(1).addProperty("money", "2000.00");
    }

    private void open() {
        login(1);
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
        host = start(MainActivity.class, new Intent());
    }

    private static String hash(String password) {
        // Same SHA-of-MD5 hashing as the stored paypasswd, so typing "135792" on the keypad
        // matches hash("135792").
        return EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(password));
    }

    private String money() {
        return backend.store.user(1).get("money").getAsString();
    }

    /** A snapped item's order in the shape buying it leaves (HomeEndpoints), in the given state. */
    private JsonObject order(int status, int isOpenzp) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 7);
        o.addProperty("user_id", 1);
        o.addProperty("goods_id", 101);
        o.addProperty("goods_name", "和田玉手镯");
        o.addProperty("order_no", "SA7");
        o.addProperty("order_status", status);
        o.addProperty("order_price", "1200.00");
        o.addProperty("turn_price", "1200.00");
        o.addProperty("is_openzp", isOpenzp);
        // The orders list is created on first use through ArrayList::new, and the returned object
        // stays linked to the stored row.
        backend.store.<List<JsonObject>>table("orders", ArrayList::new).add(o);
        return o;
    }

    private static BuyOrderListEntity.DataDTO row(JsonObject order) {
        // Converts the stored order into the DTO the dialogs take, so the dialog and the backend
        // start from the same values.
        return GsonUtils.getInstance().fromJson(order, BuyOrderListEntity.DataDTO.class);
    }

    /** The window of a shown dialog holding the text. */
    private static View dialogShowing(String text) {
        // A one-element array lets the polling lambda hand the matched window back.
        View[] found = new View[1];
        try {
            Waits.until(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                        found[0] = d.getWindow().getDecorView();
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // Replaces the generic timeout failure with one naming the text that never appeared.
            throw new AssertionError("no dialog shows " + text);
        }
        return found[0];
    }

    /** Presses the digits (or 删除) on the dialog's keypad. */
    private static void keys(View dialog, String... keys) {
        View keyboard = dialog.findViewById(R.id.keyboard_layout);
        for (String key : keys) {
            // 删除 is one key and is clicked whole; every other string is split into single digits,
            // each clicked in turn.
            if (key.equals("删除")) {
                find(keyboard, key).performClick();
                continue;
            }
            for (char c : key.toCharArray()) {
                find(keyboard, String.valueOf(c)).performClick();
            }
        }
        Waits.until(() -> true);
    }

    /** WeChat's pay answer, signed as the served SDK checks it. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "PAY_ORDER";
        Bundle bundle = new Bundle();
        // toBundle writes errCode and extData into the extras WXPayEntryActivity reads.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + Wxpay.APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Building and setting up the activity is what delivers the answer to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        Waits.until(() -> true);
    }

    @Test
    public void billOrderIsPaidFromTheBalanceWithThePaymentPassword() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        open();
        JsonObject order = order(0, 2);
        PayMethodDialogFragment.newInstance(row(order)).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        tap(dialogShowing("余额（￥2000.00）"), "确认支付");
        keys(dialogShowing("忘记密码？"), "135792");
        Waits.until(() -> "支付成功".equals(latestToast()));
        // The order moves from status 0 to 1, the balance drops by 1200.00, goods 101's stock
        // reaches 0 and a 购买商品 log entry records 1200.00.
        assertEquals(1, order.get("order_status").getAsInt());
        assertEquals("800.00", money());
        assertEquals(0, backend.store.<Map<Integer, JsonObject>>table("goods", null).get(101).get("stock").getAsInt());
        JsonObject moved = backend.store.<Map<Integer, List<JsonObject>>>table("walletBalanceLog", null).get(1).get(0);
        assertEquals("购买商品", moved.get("title").getAsString());
        assertEquals("1200.00", moved.get("money").getAsString());
    }

    @Test
    public void wrongPasswordOrShortBalanceIsRefused() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        open();
        JsonObject order = order(0, 2);
        PayMethodDialogFragment.newInstance(row(order)).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        tap(dialogShowing("余额（￥2000.00）"), "确认支付");
        View password = dialogShowing("忘记密码？");
        tap(password, "忘记密码？");
        Intent find = started(FindPasswordActivity.class);
        // The forgot-password link opens FindPasswordActivity with pageType 5.
        assertEquals(5, find.getIntExtra("pageType", 0));
        keys(password, "111111");
        Waits.until(() -> "支付密码错误".equals(latestToast()));
        // the balance fell since the dialog read it: the server refuses and offers a recharge
        backend.store.user(1).addProperty("money", "100.00");
        // Six deletes clear the six digits of the wrong 111111 before the correct password is
        // typed.
        keys(password, "删除", "删除", "删除", "删除", "删除", "删除", "135792");
        tap(dialogShowing("支付失败，余额不足"), "去充值");
        started(MyRechargeActivity.class);
        // A refused payment leaves the order at status 0 and the balance at 100.00.
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals("100.00", money());
        // a balance the dialog already sees short goes to the recharge prompt at once
        PayMethodDialogFragment.newInstance(row(order)).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        tap(dialogShowing("余额（￥100.00）"), "确认支付");
        tap(dialogShowing("您的钱包余额不足，请充值后支付"), "充值");
        started(MyRechargeActivity.class);
    }

    @Test
    public void billOrderIsPaidFromTheBalanceWithAnSmsCode() {
        // No paypasswd is stored in this test, so confirming a balance payment asks for an SMS
        // code instead of a password.
        open();
        JsonObject order = order(0, 2);
        PayMethodDialogFragment.newInstance(row(order)).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        tap(dialogShowing("余额（￥2000.00）"), "确认支付");
        View sms = dialogShowing("已发送至手机号138****0001");
        Waits.until(() -> backend.store.smsCodes.containsKey("13800000001"));
        String code = backend.store.smsCodes.get("13800000001");
        dialogShowing("s秒后可重发");
        // Picks a six-digit code that surely differs from the one sent, to get 验证码错误 first.
        keys(sms, code.equals("000000") ? "111111" : "000000");
        Waits.until(() -> "验证码错误".equals(latestToast()));
        keys(sms, "删除", "删除", "删除", "删除", "删除", "删除", code);
        Waits.until(() -> "支付成功".equals(latestToast()));
        assertEquals(1, order.get("order_status").getAsInt());
        assertEquals("800.00", money());
    }

    @Test
    public void checkedOutOrderIsPaidByWeChatOnlyOnceWeChatHasPaid() {
        open();
        JsonObject order = order(0, 2);
        order.addProperty("address_id", "1");
        // The third argument "7" matches the order id inserted by order().
        PayMethodDialogFragment1.newInstance("1", "1200.00", "7", "0").show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        View dialog = dialogShowing("支付宝");
        tap(dialog, "确认支付");
        // WeChat pay needs the WeChat app: nothing is paid
        Waits.until(() -> "您还未安装微信客户端".equals(latestToast()));
        assertEquals(0, order.get("order_status").getAsInt());
        // Settles the payment on the backend before the success answer arrives;
        // alipayAndAnUnpaidWeChatAnswerLeaveTheOrderUnpaid shows that the same answer without this
        // step leaves the order unpaid.
        WalletEndpoints.settleLast(backend);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Waits.until(() -> "支付成功".equals(latestToast()));
        // awaits shipment (待发货) where the next screen lists it, with how it was paid
        assertEquals("pickup", order.get("stage").getAsString());
        assertEquals(2, order.get("order_status").getAsInt());
        assertEquals(1, order.get("paytype").getAsInt());
        assertEquals("2000.00", money());
        started(PickUpOrderActivity.class);
    }

    @Test
    public void leavingThePaymentClosesTheCheckout() {
        open();
        order(0, 2);
        PayMethodDialogFragment1.newInstance("1", "1200.00", "7", "0").show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        dialogShowing("支付宝").findViewById(R.id.iv_cancel).performClick();
        tap(dialogShowing("确定要放弃支付吗？"), "确定");
        // Confirming 确定要放弃支付吗？ finishes the host activity, not just the dialog.
        assertTrue(host.isFinishing());
    }

    @Test
    public void reAuctionFeeIsPaidFromTheBalance() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        open();
        // as the re-auction's submit (zhuan_paipay) leaves it
        JsonObject order = order(0, 2);
        order.addProperty("stage", "sale");
        // A 36.00 fee with 20 points; paying from the balance leaves 2000.00 - 36.00 = 1964.00 and
        // moves the order to status 5.
        TurnPayEntity fee = new TurnPayEntity();
        fee.zhifu = "36.00";
        fee.jifen = "20";
        TurnOnMethodDialogFragment.newInstance(row(order), fee).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        View dialog = dialogShowing("余额（￥2000.00）");
        assertTrue(shows(dialog, "￥36.00"));
        tap(dialog, "确认支付");
        keys(dialogShowing("忘记密码？"), "135792");
        Waits.until(() -> "支付成功".equals(latestToast()));
        assertEquals(5, order.get("order_status").getAsInt());
        assertEquals("1964.00", money());
        assertEquals("100", backend.store.user(1).get("integral").getAsString());
    }

    private static PaymentMethodEntity pointsOrder(int callInterface, String id, String price, String points) {
        // Builds the points-order entity with order id, price and points; the other fields are
        // fixed.
        PaymentMethodEntity entity = new PaymentMethodEntity();
        entity.callInterface = callInterface;
        entity.id = id;
        entity.type = 2;
        entity.total = "1";
        entity.carType = "0";
        entity.allprice = price;
        entity.allintegral = points;
        return entity;
    }

    private JsonObject mallOrder(int id) {
        return backend.store.<Map<Integer, JsonObject>>table("mallOrders", null).get(id);
    }

    @Test
    public void pointsOrderIsPaidWithPointsAndBalance() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        open();
        PayIntegralMethodDialogFragment.newInstance(pointsOrder(2, "500", "5.00", "30"))
                .show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        View dialog = dialogShowing("余额（￥2000.00）");
        assertTrue(shows(dialog, "30积分+5.00元"));
        tap(dialog, "确认支付");
        keys(dialogShowing("忘记密码？"), "135792");
        // A points payment ends on PaySuccessActivity with type "2" rather than a toast, and mall
        // order 500 becomes status 1.
        assertEquals("2", started(PaySuccessActivity.class).getStringExtra("type"));
        assertEquals(1, mallOrder(500).get("status").getAsInt());
        // Only the 5.00 cash part comes off the balance: 2000.00 - 5.00 = 1995.00.
        assertEquals("1995.00", money());
        assertEquals("90", backend.store.user(1).get("integral").getAsString());
    }

    @Test
    public void alipayAndAnUnpaidWeChatAnswerLeaveTheOrderUnpaid() {
        open();
        // Created with isOpenzp 1, whereas the balance tests use 2.
        JsonObject order = order(0, 1);
        PayMethodDialogFragment.newInstance(row(order)).show(host.getSupportFragmentManager(), Gravity.BOTTOM);
        View dialog = dialogShowing("支付宝");
        tap(dialog, "支付宝");
        tap(dialog, "确认支付");
        // Alipay's cashier answers "user cancelled"
        Waits.until(() -> "支付失败".equals(latestToast()));
        assertEquals(0, order.get("order_status").getAsInt());
        // a WeChat success answer the payment service never confirmed
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Waits.until(() -> "订单未支付".equals(latestToast()));
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals("2000.00", money());
    }
}
