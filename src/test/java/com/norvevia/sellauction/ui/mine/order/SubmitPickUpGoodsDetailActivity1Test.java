/*
 * Tests the checkout screen for a snapped order: address, remark, merging other goods, coupons and
 * the refusals that come before an order is submitted. checkout snaps the goods through the
 * backend and opens the screen with the goods and order ids. pick plays out the child screens that
 * the checkout starts for a result, then hands their result back by hand. Totals follow from goods
 * 101 at 1200.00 and goods 102 at 860.00.
 */
package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import backend.WalletEndpoints;

/** Check out a snapped item, merge other goods into it, choose a coupon. */
public class SubmitPickUpGoodsDetailActivity1Test extends OrderScreens {

    /**
     * Set by checkout() and used by pick() and the assertions.
     */
    private SubmitPickUpGoodsDetailActivity1 checkout;
    private View root;

    /** The checkout as buy now on the goods detail opens it. */
    private int checkout(int goodsId, String name) {
        int order = snap(goodsId);
        // The goods id goes into both gid and id and the order id into order, all as strings.
        checkout = open(SubmitPickUpGoodsDetailActivity1.class, new Intent().putExtra("gid", "" + goodsId)
                .putExtra("id", "" + goodsId).putExtra("order", "" + order));
        root = root(checkout);
        waitShows(root, name);
        return order;
    }

    /** Opens the screen the checkout started for a result, lets it act, and hands its result back. */
    private void pick(String open, String row, String confirm) {
        click(root, open);
        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        // The class of the started intent decides which picker opens: the merge screen or the
        // coupon screen.
        Class<? extends Activity> type = request.intent.getComponent().getClassName().endsWith("MergeOderActivity")
                ? MergeOderActivity.class : OrderDiscountsActivity.class;
        Activity picker = open(type, request.intent);
        waitShows(root(picker), row);
        click(root(picker), "选择");
        // A coupon is taken with 选择 alone, while the merge screen also needs its confirm button.
        if (confirm != null) {
            click(root(picker), confirm);
        }
        Waits.until(picker::isFinishing);
        // Feeds the picker's result code and intent back to the checkout, which would otherwise
        // never receive them.
        shadowOf(checkout).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void checkOutASnappedItem() {
        int order = checkout(101, "和田玉手镯");
        waitShows(root, "张三");
        assertTrue(shows(root, "地址：浙江省杭州市西湖区文三路 90 号 1 幢 301 室"));
        assertTrue(shows(root, "商品编号：A101"));
        assertTrue(shows(root, "￥1200.00"));
        ((EditText) checkout.findViewById(R.id.remark_ed)).setText("工作日送货");
        click(root, "提交订单");
        // The pay dialog showing the total means the order was submitted.
        Waits.until(() -> latestDialog() != null && shows(latestDialog().getWindow().getDecorView(), "￥1200.00"));
        JsonObject o = order(order);
        assertEquals("1200.00", o.get("order_cjprice").getAsString());
        assertEquals("工作日送货", o.get("contents").getAsString());
        assertEquals("浙江省杭州市西湖区文三路 90 号 1 幢 301 室", o.get("address").getAsString());
    }

    @Test
    public void mergeOtherGoodsIntoTheOrder() {
        int order = checkout(101, "和田玉手镯");
        pick("合拍商品", "翡翠吊坠", "确定");
        // 1200.00 + 860.00 = 2060.00 for both goods.
        waitShows(root, "￥2060.00");
        assertTrue(shows(root, "商品编号：A102"));
        click(root, "提交订单");
        Waits.until(() -> latestDialog() != null && shows(latestDialog().getWindow().getDecorView(), "￥2060.00"));
        // Merging creates a separate order for goods 102 with the next id, which points back
        // through merge_id, while the main order keeps its own price.
        JsonObject merged = order(order + 1);
        assertEquals(102, merged.get("goods_id").getAsInt());
        assertEquals(order, merged.get("merge_id").getAsInt());
        assertEquals("1200.00", order(order).get("order_cjprice").getAsString());
        // paid by WeChat: the checkout's total, and the merged order with the main one
        click(latestDialog().getWindow().getDecorView(), "确认支付");
        // The toast says no WeChat client is installed, and settleLast then settles the pending
        // payment on the backend.
        Waits.until(() -> "您还未安装微信客户端".equals(latestToast()));
        WalletEndpoints.settleLast(backend);
        // The wallet log holds one payment of the whole 2060.00, and both orders reach status 2.
        assertEquals("2060.00", backend.store.<Map<Integer, List<JsonObject>>>table("walletMoneyLog", null).get(1).get(0).get("money").getAsString());
        assertEquals(2, merged.get("order_status").getAsInt());
        assertEquals(2, order(order).get("order_status").getAsInt());
    }

    @Test
    public void aMergedGoodsSoldMeanwhileIsRefused() {
        checkout(101, "和田玉手镯");
        pick("合拍商品", "翡翠吊坠", "确定");
        waitShows(root, "￥2060.00");
        // Goods 102 sells out after it was merged but before the order is submitted.
        backend.store.<Map<Integer, JsonObject>>table("goods", null).get(102).addProperty("stock", 0);
        click(root, "提交订单");
        Waits.until(() -> "商品已被购买".equals(latestToast()));
    }

    @Test
    public void removingAMergedRowRecomputesTheTotal() {
        checkout(101, "和田玉手镯");
        pick("合拍商品", "翡翠吊坠", "确定");
        waitShows(root, "￥2060.00");
        RecyclerView merged = checkout.findViewById(R.id.merge_data_rv);
        // Deleting the first merged row drops goods 102 from the checkout.
        merged.getChildAt(0).findViewById(R.id.del_img).performClick();
        Waits.until(() -> !shows(root, "￥2060.00") && !shows(root, "翡翠吊坠"));
        assertTrue(shows(root, "￥1200.00"));
    }

    @Test
    public void chooseACoupon() {
        // User 1 claims coupon 41 first so that the coupon screen lists it.
        call("getcoupon?id=41");
        int order = checkout(101, "和田玉手镯");
        pick("使用优惠劵", "满100减10元", null);
        waitShows(root, "-￥10");
        // 1200.00 - 10 = 1190.00.
        assertTrue(shows(root, "￥1190.00"));
        click(root, "提交订单");
        Waits.until(() -> order(order).has("couponprice"));
        assertEquals("10", order(order).get("couponprice").getAsString());
        assertEquals("1190.00", order(order).get("order_cjprice").getAsString());
        // The used coupon is no longer offered for this goods.
        assertEquals(0, call("choosecoupon?goods_id=101&price=1200&page=1").get("data").getAsJsonArray().size());
    }

    @Test
    public void aDiscountCouponTakesItsRate() {
        call("getcoupon?id=42");
        checkout(101, "和田玉手镯");
        pick("使用优惠劵", "全场8.5折", null);
        // 8.5折 keeps 85% of the price: 1200 x 0.15 = 180.00 off, leaving 1020.00.
        waitShows(root, "-￥180.00");
        assertTrue(shows(root, "￥1020.00"));
    }

    @Test
    public void checkoutNeedsAnAddressAndAnOpenOrder() {
        int order = checkout(101, "和田玉手镯");
        click(root, "合拍商品");
        Activity merge = open(MergeOderActivity.class, shadowOf(checkout).getNextStartedActivityForResult().intent);
        waitShows(root(merge), "翡翠吊坠");
        click(root(merge), "确定");
        // Confirming the merge screen with nothing selected is refused.
        Waits.until(() -> "请选择商品".equals(latestToast()));
        waitShows(root, "张三");
        // Marking the order cancelled makes the submit fail as a lapsed order.
        order(order).addProperty("order_status", 8);
        click(root, "提交订单");
        Waits.until(() -> "订单已失效，请重新抢拍".equals(latestToast()));

        // A newly registered user has no address, so the checkout shows 添加收货地址 and refuses to
        // submit.
        int newcomer = backend.store.register("13800000099").get("id").getAsInt();
        login(newcomer);
        call(newcomer, "newpurchasenew?goods_id=102");
        checkout = open(SubmitPickUpGoodsDetailActivity1.class, new Intent().putExtra("gid", "102").putExtra("id", "102"));
        root = root(checkout);
        waitShows(root, "翡翠吊坠");
        assertTrue(shows(root, "添加收货地址"));
        click(root, "提交订单");
        Waits.until(() -> "请选择地址".equals(latestToast()));
    }
}
