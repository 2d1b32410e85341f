/*
 * Drives the payment screen with a PaymentMethodEntity built by hand for points order 501, then
 * the success page that follows it. The first test pays from the balance and checks the mallOrders
 * record and the user's money in the backend store. The second checks which screens the success
 * page closes, according to the type extra it is given.
 */
package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.ui.order.integral.IntegralMallActivity;

import org.junit.Test;

import java.util.Map;

/** Pay a points order through the payment screen, then the success page. */
public class PaymentMethodActivityTest extends OrderScreens {

    @Test
    public void payAPointsOrderFromTheBalance() {
        PaymentMethodEntity method = new PaymentMethodEntity();
        method.id = "501";
        method.type = 2;
        method.allprice = "19.90";
        method.allintegral = "100";
        // The entity goes into the route as a serializable extra, as callers of the payment path
        // pass it.
        ARouter.getInstance().build("/ui/pay/PaymentMethodActivity").withSerializable("paymentMethod", method).navigation();
        Activity pay = openRouted();
        View root = root(pay);
        assertTrue(shows(root, "100积分+19.90元"));
        assertTrue(shows(root, "余额（￥500.00）"));
        click(root, "确认支付");
        Activity success = openRouted();
        waitShows(root(success), "支付成功");
        // The payment screen closes once the success page is up.
        Waits.until(pay::isFinishing);
        // paid from the balance: 19.90 and 100 points
        assertEquals(1, backend.store.<Map<Integer, JsonObject>>table("mallOrders", null).get(501).get("status").getAsInt());
        // 500.00 - 19.90 = 480.10.
        assertEquals("480.10", backend.store.user(1).get("money").getAsString());
    }

    @Test
    public void paySuccessReturnsToTheScreenItsCallerNames() {
        Activity mall = open(IntegralMallActivity.class, new Intent());
        // points-mall payments name their screen with an int type
        Activity success = open(PaySuccessActivity.class, new Intent().putExtra("type", 1));
        click(root(success), "完成");
        assertTrue(success.isFinishing());
        assertFalse(mall.isFinishing());
        // With the string type "0", 完成 closes the mall screen as well as the success page.
        Activity other = open(PaySuccessActivity.class, new Intent().putExtra("type", "0"));
        click(root(other), "完成");
        assertTrue(mall.isFinishing());
    }
}
