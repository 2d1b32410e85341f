/*
 * Follows bought goods into pick-up: the request from the held tab, then the pick-up list, its
 * detail and parcel tracking. pickUps opens the list's 全部 page, which carries order type -2, and
 * waits for the seeded 南红手串 order, whose receipt, detail and tracking the later tests use.
 */
package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.Waits;

import org.junit.Test;

/** Request pick-up, confirm receipt, track the parcel. */
public class PickUpOrderActivityTest extends OrderScreens {

    /** The 全部 tab of the pick-up orders, as the personal centre's menu opens them. */
    private View pickUps() {
        ARouter.getInstance().build("/mine/order/PickUpOrderActivity").navigation();
        View all = tab((PickUpOrderActivity) openRouted(), -2);
        waitShows(all, "南红手串");
        return all;
    }

    @Test
    public void requestPickUpOfABoughtItem() {
        int id = bought(101);
        PayBillOrderActivity bills = route("/mine/order/PayBillOrderActivity", "indexPage", 3);
        View held = tab(bills, 16);
        waitShows(held, "和田玉手镯");
        click(held, "立即提货");
        Activity pickUp = openRouted();
        View root = root(pickUp);
        waitShows(root, "张三");
        waitShows(root, "和田玉手镯");
        assertTrue(shows(root, "商品编号：A101"));
        click(root, "提交提货");
        Waits.until(() -> "提货申请已提交".equals(latestToast()));
        // A submitted request routes to the pick-up order list.
        assertEquals(PickUpOrderActivity.class, openRouted().getClass());
        JsonObject o = order(id);
        assertEquals("pickup", o.get("stage").getAsString());
        assertEquals(2, o.get("order_status").getAsInt());
        // The default address shown on the pick-up screen is stored on the order.
        assertEquals("浙江省杭州市西湖区文三路 90 号 1 幢 301 室", o.get("address").getAsString());
    }

    @Test
    public void listPickUpOrdersAndConfirmReceipt() {
        // tihuo puts the newly bought order into pick-up with address 2, so the list holds it
        // beside the seeded one.
        call("tihuo?address_id=2&id=" + bought(101));
        View all = pickUps();
        assertTrue(shows(all, "待发货"));
        assertTrue(shows(all, "待收货"));
        click(all, "确认收货");
        waitShows(all, "已完成");
        // The confirm button tapped belongs to the seeded order 9001, which moves to status 4.
        assertEquals(4, order(9001).get("order_status").getAsInt());
    }

    @Test
    public void confirmReceiptOnTheDetail() {
        click(pickUps(), "查看详情");
        View root = root(openRouted());
        waitShows(root, "【杭州市】快件已到达西湖区文三路营业点，正在派送");
        assertTrue(shows(root, "张三 138****0001"));
        click(root, "确认收货");
        waitShows(root, "已完成");
    }

    @Test
    public void trackTheParcel() {
        click(pickUps(), "查看物流");
        View root = root(openRouted());
        waitShows(root, "物流状态：派件");
        assertTrue(shows(root, "订单编号: SA202611250001"));
        assertTrue(shows(root, "顺丰速运: SF1234567890"));
        assertTrue(shows(root, "【深圳市】顺丰速运已收取快件"));
    }
}
