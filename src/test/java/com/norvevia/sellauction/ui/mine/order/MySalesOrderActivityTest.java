package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.R;

import org.junit.Test;

import backend.OrderEndpoints;

/** My sales orders and my return orders, with their details. */
public class MySalesOrderActivityTest extends OrderScreens {

    @Test
    public void listMySalesOrders() {
        int id = bought(102);
        call("zhuan_paipay?id=" + id);
        MySalesOrderActivity sales = route("/mine/order/MySalesOrderActivity", "indexPage", 0);
        View all = tab(sales, -1);
        waitShows(all, "翡翠吊坠");
        assertTrue(shows(all, "待付款"));
        assertTrue(shows(all, "出售价：￥928.80"));
        // the re-auction fee is paid: on sale
        OrderEndpoints.paid(backend, id, 3);
        // the 待出售 page may have loaded (empty) beside the first one: open the list on it anew
        MySalesOrderActivity again = route("/mine/order/MySalesOrderActivity", "indexPage", 1);
        View onSale = tab(again, 5);
        waitShows(onSale, "待出售");
        click(onSale, "翡翠吊坠");
        View detail = root(openRouted());
        waitShows(detail, "商品编号：A102");
        assertTrue(shows(detail, "待出售"));
        assertTrue(shows(detail, "￥928.80"));
        assertTrue(shows(detail, "出售时间"));
        assertFalse(shows(detail, "null"));
    }

    @Test
    public void listReturnOrdersAndTheirDetail() {
        int id = bought(102);
        call("sbumitrate?moneys=860.00&sxf=43.00&sjdz=817.00&id=" + id);
        // the return dialog opens the return orders when the request is in
        ARouter.getInstance().build("/mine/order/ReturnOrderActivity").navigation();
        ReturnOrderActivity returns = (ReturnOrderActivity) openRouted();
        View review = tab(returns, 1);
        waitShows(review, "翡翠吊坠");
        assertTrue(shows(review, "审核中"));
        assertTrue(shows(review, "退款金额：￥817.00"));
        click(review, "翡翠吊坠");
        View detail = root(openRouted());
        waitShows(detail, "退货审核中");
        assertTrue(shows(detail, "退货手续费"));
        assertTrue(shows(detail, "￥43.00"));
        assertEquals(1, call("rateorder?type=1&status=1&page=1").getAsJsonObject("data").getAsJsonArray("data").size());
    }
}
