/*
 * Opens the read-only goods detail for goods 101 directly with an id extra, then checks that its
 * name, price and goods number appear.
 */
package com.norvevia.sellauction.ui.mine.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;

import org.junit.Test;

/** Goods detail, read-only variant opened from an order: the goods as sold. */
public class OrderGoodDetailsActivityTest extends AppTest {

    @Test
    public void showsTheOrderedGoods() {
        login(1);
        OrderGoodDetailsActivity goods = start(OrderGoodDetailsActivity.class, new Intent().putExtra("id", 101));
        View root = goods.getWindow().getDecorView();
        // The name shows only after the detail has loaded, so it is waited for before the rest is
        // checked.
        Waits.until(() -> shows(root, "和田玉手镯"));
        assertTrue(shows(root, "￥1200.00"));
        assertTrue(shows(root, "A101"));
    }
}
