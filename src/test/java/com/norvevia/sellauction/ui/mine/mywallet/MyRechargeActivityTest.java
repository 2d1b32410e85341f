/*
 * Covers the balance recharge screen: the fee preview, the choice of payment method, the
 * confirmation dialog, and the payment query the screen runs when it resumes. Before each test,
 * loggedIn() logs in user 1 and loads the seeded settings into UserInfoManager. A payment stays
 * unpaid in the backend's "payments" table until WalletEndpoints.settleLast() settles the latest
 * one. balance() reads user 1's "money" field as text.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.mine.MyWalletActivity;
import com.norvevia.sellauction.ui.mine.ProfileTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.WalletEndpoints;

/** Recharge the balance through Alipay or the WeChat mini-program (billing services: unpaid until paid). */
public class MyRechargeActivityTest extends ProfileTest {

    @Before
    public void loggedIn() {
        login(1);
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
    }

    private String balance() {
        return backend.store.user(1).get("money").getAsString();
    }

    /** Types the amount, taps 立即充值 and confirms. */
    private static void recharge(MyRechargeActivity recharge, String amount) {
        type(recharge, R.id.et_recharge, amount);
        recharge.findViewById(R.id.tv_recharge_submit).performClick();
        // The dialog appears after the tap, so the test waits for it and checks its question
        // before confirming.
        Waits.until(() -> latestDialog() != null && shows(latestDialog().getWindow().getDecorView(), "确认充值吗?"));
        click(latestDialog().getWindow().getDecorView(), "确定");
        answered();
    }

    @Test
    public void alipayRechargeIsCreditedOnceItIsPaid() throws InterruptedException {
        // Keeping the controller lets the test pause and resume the screen, which is how a return
        // from the payment app is played.
        ActivityController<MyRechargeActivity> screen = Robolectric.buildActivity(MyRechargeActivity.class, new Intent()).setup();
        MyRechargeActivity recharge = screen.get();
        View root = root(recharge);
        type(recharge, R.id.et_recharge, "100");
        // An amount of 100 with a 0.6% fee gives 0.60, so the total charged is 100.60.
        assertTrue(shows(root, "本次充值金额充值手续费为0.6%，合计扣款金额：￥100.60"));
        // The method row shows 微信 by default, and tapping it opens the method dialog.
        tap(root, "微信");
        View methods = latestDialog().getWindow().getDecorView();
        tap(methods, "支付宝");
        tap(methods, "确定");
        assertTrue(shows(root, "支付宝"));
        recharge(recharge, "100");
        // started() returns the intent the screen launched, here an alipays URL carrying the
        // order.
        Intent alipay = started(recharge);
        assertTrue(alipay.getData().toString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="));
        // back from Alipay without paying: the query says it is not paid
        screen.pause().resume();
        Waits.until(() -> "充值失败".equals(latestToast()));
        // The balance stays at the seeded 500.00.
        assertEquals("500.00", balance());
        // that order is not asked for again: a new recharge is paid and credited
        ShadowToast.reset();
        screen.pause().resume();
        // the submit button lets one tap through every 2 seconds
        Thread.sleep(2000);
        recharge(recharge, "100");
        started(recharge);
        // No toast shows the earlier order was not queried again on resume, and the new one was
        // not reported yet.
        assertNull(latestToast());
        WalletEndpoints.settleLast(backend);
        screen.pause().resume();
        Waits.until(() -> "充值成功".equals(latestToast()));
        assertTrue(recharge.isFinishing());
        // The seeded 500.00 plus 100 gives 600.00. The 0.60 fee is not credited.
        assertEquals("600.00", balance());
        View wallet = root(start(MyWalletActivity.class, new Intent()));
        waitShows(wallet, "余额充值");
        assertTrue(shows(wallet, "+100.00元"));
    }

    @Test
    public void emptyAmountIsRefusedAndWeChatNeedsItsApp() {
        start(MyRechargeActivity.class, new Intent()).findViewById(R.id.tv_recharge_submit).performClick();
        assertEquals("请输入充值金额", latestToast());
        // 微信 (the default) opens the mini-program, which needs WeChat: nothing is paid
        recharge(start(MyRechargeActivity.class, new Intent()), "50");
        Waits.until(() -> "您还未安装微信客户端".equals(latestToast()));
        assertEquals("500.00", balance());
        Map<String, JsonObject> payments = backend.store.table("payments", LinkedHashMap::new);
        // A LinkedHashMap keeps insertion order, so this is the first payment created, here the
        // only one.
        JsonObject pending = payments.values().iterator().next();
        assertEquals("50.00", pending.get("amount").getAsString());
        assertFalse(pending.get("paid").getAsBoolean());
    }
}
