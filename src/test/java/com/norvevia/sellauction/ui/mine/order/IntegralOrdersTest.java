/*
 * Exercises the points-mall order screens as user 1, all reached through ARouter paths: the tabbed
 * list, the detail screen and the payment screen for an unpaid order. Assertions read the backend
 * store's mallOrders table, keyed by order id, to confirm that an action changed the server record
 * and not only the view. The list tests use the seeded orders: 501 unpaid, 503 awaiting receipt
 * and 504 completed. The payment test runs from the countdown through an address change to a
 * balance payment confirmed by SMS code.
 */
package com.norvevia.sellauction.ui.mine.order;

import static com.norvevia.sellauction.ui.order.integral.IntegralMallTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.adapter.ViewPagerAdapter;
import com.norvevia.sellauction.ui.mine.address.UpdateOrderAddressActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Points orders, their detail and paying an unpaid one, against the backend stand-in. */
public class IntegralOrdersTest extends AppTest {

    @Test
    public void listsOrdersByTabAndConfirmsReceipt() {
        login(1);
        IntegralMallPickUpOrderActivity list = open(IntegralMallPickUpOrderActivity.class,
                ARouter.getInstance().build("/order/integral/IntegralMallPickUpOrderActivity"));
        View all = page(list, 0);
        // The row is found by its order number, and its summary gives the total as points plus
        // cash.
        assertTrue(shows(row(all, "订单编号：JF202512200004"), "共3件商品 总计：100积分+10.00元"));
        assertEquals(5, ((BaseQuickAdapter<?, ?>) ((RecyclerView) all.findViewById(R.id.rv_data)).getAdapter()).getData().size());
        // Tapping a tab label moves the pager, and page() then waits for the pager to reach that
        // index before reading its list.
        click(list.getWindow().getDecorView(), "待发货");
        assertTrue(shows(row(page(list, 2), "订单编号：JF202601080002"), "无线蓝牙耳机"));

        click(list.getWindow().getDecorView(), "待收货");
        View shipped = page(list, 3);
        View order = row(shipped, "订单编号：JF202601050003");
        // JF202601100001 is the unpaid order 501, which must not appear on the awaiting-receipt
        // tab.
        assertFalse(shows(shipped, "JF202601100001"));
        click(order, "确认收货");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(() -> "确认收货成功".equals(latestToast()) && !shows(shipped, "JF202601050003"));
        assertEquals(3, orders().get(503).get("status").getAsInt());
    }

    @Test
    public void cancelsAnUnpaidOrderAndDeletesADoneOne() {
        login(1);
        IntegralMallPickUpOrderActivity list = open(IntegralMallPickUpOrderActivity.class,
                ARouter.getInstance().build("/order/integral/IntegralMallPickUpOrderActivity"));
        click(list.getWindow().getDecorView(), "待付款");
        View unpaid = page(list, 1);
        click(row(unpaid, "JF202601100001"), "修改订单");
        // 修改订单 only routes onward, and the routed intent carries the order id 501 as an int extra.
        assertEquals(501, routed().getIntExtra("id", 0));
        click(row(unpaid, "JF202601100001"), "取消订单");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(() -> "取消成功".equals(latestToast()) && !shows(unpaid, "JF202601100001"));

        click(list.getWindow().getDecorView(), "已完成");
        View done = page(list, 4);
        click(row(done, "JF202512200004"), "删除订单");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(() -> "删除成功".equals(latestToast()) && !shows(done, "JF202512200004"));
        assertEquals(3, orders().size());
    }

    @Test
    public void orderDetailShowsGoodsAndDeliveryThenDeletes() {
        login(1);
        IntegralMallPickUpOrderDetailsActivity detail = open(IntegralMallPickUpOrderDetailsActivity.class,
                ARouter.getInstance().build("/order/integral/IntegralMallPickUpOrderDetailsActivity").withInt("id", 504));
        View root = detail.getWindow().getDecorView();
        // Waits for the delivery trace, so the detail request has returned before the rest is
        // checked.
        waitShows(root, "【杭州西湖区】 已签收");
        View cup = row(root, "保温杯");
        assertTrue(shows(cup, "数量：2件"));
        assertTrue(shows(cup, "30积分+5.00元"));
        // Status, masked recipient phone, address, order number, carrier and total are checked,
        // and a failing text names itself in the assertion message.
        for (String text : new String[]{"已完成", "张三 138****0001", "地址：浙江省杭州市西湖区文三路 90 号 1 幢 301 室",
                "JF202512200004", "顺丰速运", "100积分+10.00元"}) {
            assertTrue(text, shows(root, text));
        }
        click(root, "删除订单");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(detail::isFinishing);
        assertEquals("删除成功", latestToast());
        // Deleting from the detail removes order 504 from the store and closes the screen.
        assertFalse(orders().containsKey(504));
    }

    @Test
    public void unpaidOrderCountsDownTakesANewAddressAndPaysBySms() {
        login(1);
        IntegralMallPaymentDetailsActivity unpaid = open(IntegralMallPaymentDetailsActivity.class,
                ARouter.getInstance().build("/mine/order/IntegralMallPaymentDetailsActivity").withInt("id", 501));
        View root = unpaid.getWindow().getDecorView();
        // The amount due shows only once the order has loaded, so the countdown is read after it.
        waitShows(root, "需付款100积分+19.90元");
        assertEquals("00", unpaid.tvHour.getText().toString());
        // The countdown starts near thirty minutes, and it reads 30 or 29 depending on whether a
        // second has already ticked, which is why both are accepted.
        assertTrue(unpaid.tvMinutes.getText().toString().matches("29|30"));
        String second = unpaid.tvSecond.getText().toString();
        // Waits for the seconds field to change, which shows that the countdown ticks.
        Waits.until(() -> !second.equals(unpaid.tvSecond.getText().toString()));

        // the address change of the order shows here
        click(root, "选择收货地址");
        // The address screen gets the intent the payment screen launched, so it edits this order.
        UpdateOrderAddressActivity update = start(UpdateOrderAddressActivity.class, started(unpaid));
        ((TextView) update.findViewById(R.id.et_user_name)).setText("李四");
        ((TextView) update.findViewById(R.id.et_phone)).setText("13900000002");
        ((TextView) update.findViewById(R.id.tv_province_city)).setText("广东省深圳市南山区");
        ((TextView) update.findViewById(R.id.et_detailed_address)).setText("科技园南区 8 栋 12 楼");
        click(update.getWindow().getDecorView(), "确认修改");
        // The payment screen shows the new recipient with the middle four digits of the phone
        // masked.
        waitShows(root, "李四 139****0002");

        click(root, "提交订单");
        View pay = latestDialog().getWindow().getDecorView();
        waitShows(pay, "余额（￥500.00）");
        click(pay, "确认支付");
        // Confirming payment sends an SMS code to the logged-in user's phone, and the code is then
        // read from the store and typed on the dialog's keypad.
        Waits.until(() -> backend.store.smsCodes.containsKey("13800000001"));
        press(latestDialog().findViewById(R.id.keyboard_layout), backend.store.smsCodes.get("13800000001"));
        Intent success = routed();
        assertEquals("2", success.getStringExtra("type"));
        JsonObject order = orders().get(501);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("李四", order.get("name").getAsString());
        assertEquals("20", backend.store.user(1).get("integral").getAsString());
        // 100 points and 19.90 are taken, so the balance goes from 500.00 - 19.90 = 480.10.
        assertEquals("480.10", backend.store.user(1).get("money").getAsString());
    }

    @Test
    public void anUnpaidOrderPastItsTimeShowsUnpaid() {
        login(1);
        IntegralMallPaymentDetailsActivity unpaid = open(IntegralMallPaymentDetailsActivity.class,
                ARouter.getInstance().build("/mine/order/IntegralMallPaymentDetailsActivity").withInt("id", 501));
        waitShows(unpaid.getWindow().getDecorView(), "需付款100积分+19.90元");
        assertFalse(shows(unpaid.getWindow().getDecorView(), "未付款"));
        // Advances the main looper's clock by thirty minutes, past the payment window, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(shows(unpaid.getWindow().getDecorView(), "未付款"));
        // Once the order has expired, the countdown row is hidden.
        assertEquals(View.GONE, unpaid.llPayTime.getVisibility());
    }

    /** The list of the order tab at the index, once the pager shows it. */
    private static View page(IntegralMallPickUpOrderActivity list, int index) {
        // The pager index changes only after the tab tap is handled, so it is waited for.
        Waits.until(() -> list.mViewPager.getCurrentItem() == index);
        ViewPagerAdapter pages = (ViewPagerAdapter) list.mViewPager.getAdapter();
        // getItem gives the fragment at that index, and its view holds that tab's list.
        return pages.getItem(index).getView();
    }

    private Map<Integer, JsonObject> orders() {
        // Reads the backend store's mallOrders table, keyed by order id.
        return backend.store.table("mallOrders", HashMap::new);
    }
}
