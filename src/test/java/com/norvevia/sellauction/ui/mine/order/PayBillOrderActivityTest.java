/*
 * Covers the bought-order list, its detail and the actions on an order: cancel, pay, re-auction
 * and return. Orders are made through the backend before a screen opens, with snap leaving an
 * order unpaid and bought moving it to the held state, and each test ends by reading the order or
 * goods record in the backend store. Tab index and order type go together: index 1 lists type 0
 * unpaid orders, index 3 type 16 held ones and index 4 type 8 cancelled ones. The money figures
 * follow from the 860.00 price of goods 102.
 */
package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.SellEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Map;

import backend.OrderEndpoints;
import backend.Store;

/** My bought orders, their detail, cancel, pay, re-auction and return. */
public class PayBillOrderActivityTest extends OrderScreens {

    /**
     * Set by openTab and used afterwards to switch the pager or find a page.
     */
    private PayBillOrderActivity bills;

    /** The order list as the personal centre opens it, on the tab of the given index. */
    private View openTab(int index, int orderType, String shown) {
        // indexPage picks the tab the list starts on, as the personal centre passes it.
        bills = route("/mine/order/PayBillOrderActivity", "indexPage", index);
        View page = tab(bills, orderType);
        waitShows(page, shown);
        return page;
    }

    private View dialogShowing(String text) {
        // Waits for a dialog that is showing and holds the text, then returns the view of its
        // window.
        Waits.until(() -> latestDialog() != null && latestDialog().isShowing()
                && shows(latestDialog().getWindow().getDecorView(), text));
        return latestDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private JsonObject goods(int id) {
        // Reads a goods record by id from the backend store's goods table.
        return ((Map<Integer, JsonObject>) backend.store.table("goods", null)).get(id);
    }

    @Test
    public void listMyBoughtOrdersByTab() {
        snap(102);
        bought(101);
        View unpaid = openTab(1, 0, "翡翠吊坠");
        assertTrue(shows(unpaid, "待付款"));
        assertTrue(shows(unpaid, "立即付款"));
        assertFalse(shows(unpaid, "和田玉手镯"));
        ((ViewPager) bills.findViewById(R.id.m_view_pager)).setCurrentItem(3);
        View held = tab(bills, 16);
        waitShows(held, "和田玉手镯");
        assertTrue(shows(held, "待转拍"));
        assertTrue(shows(held, "立即提货"));
        assertFalse(shows(held, "翡翠吊坠"));
    }

    @Test
    public void viewABoughtOrdersDetail() {
        bought(102);
        click(openTab(3, 16, "翡翠吊坠"), "翡翠吊坠");
        View root = root(openRouted());
        waitShows(root, "翡翠吊坠");
        assertTrue(shows(root, "待转拍"));
        assertTrue(shows(root, "商品编号：A102"));
        assertTrue(shows(root, "余额支付"));
        assertTrue(shows(root, "转拍"));
        assertTrue(shows(root, "退货"));
        assertFalse(shows(root, "取消订单"));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        backend.store.user(1).addProperty("deposit", "100.00");
        int id = snap(102);
        View unpaid = openTab(1, 0, "翡翠吊坠");
        click(unpaid, "取消订单");
        // The user was given a 100.00 deposit first, so the cancel dialog warns that it will be
        // kept.
        click(dialogShowing("取消订单将扣除￥100.00保证金\n是否确认取消订单"), "确定");
        Waits.until(() -> "订单已取消".equals(latestToast()));
        Waits.until(() -> !shows(unpaid, "翡翠吊坠"));
        // Status 8 marks the order cancelled, the kept deposit drops to 0.00 and the goods' stock
        // returns to 1.
        assertEquals(8, order(id).get("order_status").getAsInt());
        assertEquals("0.00", backend.store.user(1).get("deposit").getAsString());
        assertEquals(1, goods(102).get("stock").getAsInt());
    }

    @Test
    public void cancelFromTheDetailAndUnpaidOrdersRunOut() {
        int id = snap(101);
        PayBillOrderDetailsActivity detail = open(PayBillOrderDetailsActivity.class, new Intent().putExtra("id", id));
        View root = root(detail);
        waitShows(root, "立即支付");
        click(root, "取消订单");
        // the goods need no entry deposit: nothing is kept
        click(dialogShowing("是否确认取消订单"), "确定");
        Waits.until(() -> order(id).get("order_status").getAsInt() == 8);
        // No deposit field was ever set on the user, so it stays absent.
        assertEquals(null, backend.store.user(1).get("deposit"));

        int late = snap(102);
        // Backdating the order before the list loads lets the backend treat it as past its payment
        // time.
        order(late).addProperty("created_at", "2026-01-01 00:00:00");
        View cancelled = openTab(4, 8, "翡翠吊坠");
        assertTrue(shows(cancelled, "已取消"));
        // The expired order lists among the cancelled ones, with status 13.
        assertEquals(13, order(late).get("order_status").getAsInt());
    }

    @Test
    public void payAnUnpaidBill() {
        int id = snap(102);
        View unpaid = openTab(1, 0, "翡翠吊坠");
        click(unpaid, "立即付款");
        dialogShowing("￥860.00");
        // the payment endpoint reports it paid; the pay dialog tells the lists
        OrderEndpoints.paid(backend, id, 3);
        // The event makes the lists reload, and the pager switches to index 3, where the paid
        // order now shows.
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
        waitShows(tab(bills, 16), "翡翠吊坠");
        assertEquals(3, ((ViewPager) bills.findViewById(R.id.m_view_pager)).getCurrentItem());
        // Paying takes the only unit of stock.
        assertEquals(0, goods(102).get("stock").getAsInt());
    }

    /** The re-auction dialog as "转拍" opens it on the 待转拍 tab. */
    private View turnOn(int id) {
        click(openTab(3, 16, "翡翠吊坠"), "转拍");
        // The re-auction price is 860.00 plus the 3% fee and the 5% markup: 860 x 1.08 = 928.80.
        return dialogShowing("本次转拍价为￥928.80");
    }

    @Test
    public void reAuctionABoughtItem() {
        int id = bought(102);
        View dialog = turnOn(id);
        // The fee is 3% of 860.00 = 25.80.
        assertTrue(shows(dialog, "您需要支付￥25.80委托拍卖手续费"));
        assertTrue(shows(dialog, "3%委托拍卖手续费，5%委托转拍加价款"));
        click(dialog, "我已详细阅读并同意：《转拍协议》");
        View agreement = root(openRouted());
        // later() lets a second pass so that the fast-tap guard does not swallow the next tap.
        later();
        waitShows(agreement, "我已阅读并同意");
        click(agreement, "我已阅读并同意");
        later();
        click(dialog, "提交");
        dialogShowing("￥25.80");
        // The order reaches the sale stage with the new price and its status set to 0.
        Waits.until(() -> "sale".equals(Store.str(order(id), "stage")));
        assertEquals("928.80", order(id).get("turn_price").getAsString());
        assertEquals(0, order(id).get("order_status").getAsInt());
    }

    @Test
    public void reAuctionNeedsTheAgreementAndMayUsePoints() {
        View dialog = turnOn(bought(102));
        assertTrue(shows(dialog, "您目前账户积分为120，可使用12积分抵扣12元（抵扣上限为本次服务费的50%)"));
        click(dialog, "提交");
        // Submitting without the agreement ticked is refused with a toast.
        assertEquals("请阅读并同意《转拍协议》", latestToast());
        later();
        click(dialog, "您目前账户积分为120，可使用12积分抵扣12元（抵扣上限为本次服务费的50%)");
        // The 12 yuan from points stays within half the fee, 12.90, so 25.80 - 12 = 13.80 remains
        // to pay.
        assertTrue(shows(dialog, "您需要支付￥13.80委托拍卖手续费"));
    }

    @Test
    public void goodsAtTheirCapAreReturnedOrPickedUpInstead() {
        int id = bought(102);
        // Raising the re-auction price to 980.00 puts the goods at the cap, so 转拍 offers pick-up
        // or return instead.
        order(id).addProperty("turn_price", "980.00");
        click(openTab(3, 16, "翡翠吊坠"), "转拍");
        View choice = dialogShowing("此拍品已达转拍上限价格");
        click(choice, "提货");
        Intent pickUp = openRouted().getIntent();
        // The pick-up screen gets the order id as a string extra.
        assertEquals(String.valueOf(id), pickUp.getStringExtra("order"));
    }

    @Test
    public void returnABoughtItemForRefund() {
        int id = bought(102);
        click(openTab(3, 16, "翡翠吊坠"), "退货");
        // The return fee is 5% of 860.00 = 43.00, which leaves 817.00 to refund.
        View dialog = dialogShowing("退货手续费5%合计43.00元");
        assertTrue(shows(dialog, "￥817.00"));
        click(dialog, "立即退货");
        Waits.until(() -> "退货申请已提交".equals(latestToast()));
        // After the return is submitted, the app routes to the return orders.
        assertEquals("com.norvevia.sellauction.ui.mine.order.ReturnOrderActivity", openRouted().getClass().getName());
        assertEquals("return", order(id).get("stage").getAsString());
        assertEquals("817.00", order(id).get("rate_money").getAsString());
        assertEquals("43.00", order(id).get("rate_sxf").getAsString());
    }
}
