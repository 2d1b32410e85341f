/*
 * Tests the single-purchase confirmation screen, which is started with a goodsId. submit() starts
 * it, waits for the goods name and taps the submit button. dialogShowing() waits for a showing
 * dialog that contains the given text and returns its view, and orders() reads the stored orders.
 * The tests cover a plain purchase, paying an entry deposit, the deposit statement page, a balance
 * too low for the deposit, and goods that are already sold.
 */
package com.norvevia.sellauction.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.web.AgreementWebActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Confirm a single purchase, paying the entry deposit where the goods need it. */
public class SubmitOrderActivityTest extends AppTest {

    private SubmitOrderActivity order;
    private View root;

    /**
     * Runs before every test, so each screen reads the same seeded system settings.
     */
    @Before
    public void settings() {
        // as the main screen leaves them after its start
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
    }

    /**
     * Submit is tapped only after the goods name appears, so the goods has loaded first.
     */
    private void submit(String goodsId, String name) {
        order = start(SubmitOrderActivity.class, new Intent().putExtra("goodsId", goodsId));
        root = order.getWindow().getDecorView();
        Waits.until(() -> shows(root, name));
        order.findViewById(R.id.tv_submit_order).performClick();
    }

    /**
     * All three checks run in one wait, so a dialog that is latest but hidden, or not yet showing
     * the text, does not end it.
     */
    private View dialogShowing(String text) {
        Waits.until(() -> latestDialog() != null && latestDialog().isShowing()
                && shows(latestDialog().getWindow().getDecorView(), text));
        return latestDialog().getWindow().getDecorView();
    }

    private List<JsonObject> orders() {
        return backend.store.table("orders", ArrayList::new);
    }

    @Test
    public void confirmPurchase() {
        login(1);
        submit("101", "和田玉手镯");
        assertTrue(shows(root, "商品编号：A101"));
        assertTrue(shows(root, "￥1200.00"));
        assertTrue(shows(root, "共1件 小计：￥1200.00"));
        // Goods 101 needs no deposit, so submit goes straight to the success dialog; "查看订单" opens
        // the bill list on page index 1.
        click(dialogShowing("抢拍成功"), "查看订单");
        Intent bills = started(order);
        assertEquals("com.norvevia.sellauction.ui.mine.order.PayBillOrderActivity", bills.getComponent().getClassName());
        assertEquals(1, bills.getIntExtra("indexPage", 0));
        assertEquals(1, orders().size());
        assertEquals("1200.00", orders().get(0).get("order_price").getAsString());
        assertEquals(0, orders().get(0).get("order_status").getAsInt());
        // The balance is still 500.00: confirming the order does not charge the 1200.00 price.
        assertEquals("500.00", backend.store.user(1).get("money").getAsString());
    }

    @Test
    public void payEntryDeposit() {
        login(1);
        submit("102", "翡翠吊坠");
        View deposit = dialogShowing("缴纳保证金");
        assertTrue(shows(deposit, "￥100.00"));
        click(deposit, "确定");
        dialogShowing("抢拍成功");
        // Paying the 100.00 deposit leaves 500.00 - 100.00 = 400.00, and the deposit is recorded
        // as 100.00.
        assertEquals("400.00", backend.store.user(1).get("money").getAsString());
        assertEquals("100.00", backend.store.user(1).get("deposit").getAsString());
        assertEquals(102, orders().get(0).get("goods_id").getAsInt());
    }

    @Test
    public void depositStatementShowsItsText() {
        login(1);
        submit("102", "翡翠吊坠");
        click(dialogShowing("缴纳保证金"), "保证金说明");
        // routed() gives the intent the statement link sent, and starting it directly opens the
        // statement page.
        AgreementWebActivity page = start(AgreementWebActivity.class, routed());
        WebView web = page.findViewById(R.id.common_content);
        // The statement is loaded as HTML data, so the test waits until loadDataWithBaseURL has
        // been called.
        Waits.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("保证金说明：参与需缴纳保证金的场次前缴纳一次"));
    }

    @Test
    public void balanceShortOfTheDepositAsksToRecharge() {
        // A balance of 50.00 is below the 100.00 deposit for goods 102, so the recharge prompt
        // shows instead.
        backend.store.user(1).addProperty("money", "50.00");
        login(1);
        submit("102", "翡翠吊坠");
        click(dialogShowing("余额不足，请去充值"), "确定");
        assertEquals("com.norvevia.sellauction.ui.mine.mywallet.MyRechargeActivity", started(order).getComponent().getClassName());
        // No order is created when the deposit cannot be paid.
        assertTrue(orders().isEmpty());
    }

    @Test
    public void soldGoodsCannotBeBoughtAgain() {
        login(1);
        // Goods 103 is already sold, so submitting draws the "already snapped" toast and stores no
        // order.
        submit("103", "南红手串");
        Waits.until(() -> "商品已被抢拍".equals(latestToast()));
        assertTrue(orders().isEmpty());
    }
}
