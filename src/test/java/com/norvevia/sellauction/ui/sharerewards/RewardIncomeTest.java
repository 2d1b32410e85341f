/*
 * Follows the rewards tab into the resale income list and the reward statistics list. Each list
 * opens a per-day screen from the Intent its row starts. The detail screens must show only their
 * own day's orders. The statistics total is checked before and after a day is picked in the date
 * dialog.
 */
package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvevia.sellauction.Waits;

import org.junit.Test;

public class RewardIncomeTest extends RewardsAppTest {

    /** Resale income by day, then one day's orders. */
    @Test
    public void resaleIncomeByDayAndItsOrders() {
        ResaleIncomeActivity income = open(rewardsTab(), "查看收益", ResaleIncomeActivity.class);
        waitShows(income, "+42.50元");
        assertTrue(shows(root(income), "+8.00元"));

        // Tapping a day's row sends that day as the "time" extra.
        clickRow(income, "2026-03-05");
        Intent intent = started(income);
        assertEquals("2026-03-05", intent.getStringExtra("time"));
        ResaleIncomeDetailActivity day = start(ResaleIncomeDetailActivity.class, intent);
        waitShows(day, "订单编号:ZP202603050001");
        assertTrue(shows(root(day), "+12.50元"));
        assertFalse(shows(root(day), "ZP202602200001"));
    }

    /** The reward records with their total, one record's day, and the day filter. */
    @Test
    public void rewardStatisticsDetailsAndDayFilter() {
        RewardStatisticsActivity statistics = open(rewardsTab(), "统计详情", RewardStatisticsActivity.class);
        waitShows(statistics, "订单编号:SC202603010001");
        assertTrue(shows(root(statistics), "￥48.50"));

        clickRow(statistics, "订单编号:SC202603010001");
        RewardStatisticsDetailActivity day = start(RewardStatisticsDetailActivity.class, started(statistics));
        waitShows(day, "订单编号:SC202603010002");
        assertTrue(shows(root(day), "+20.00"));
        assertFalse(shows(root(day), "SC202602150001"));

        // This button opens the date dialog; picking a day narrows the list and its total from
        // 48.50 to 10.00.
        click(root(statistics), "全部");
        pickDay(2026, 2, 15);
        Waits.until(() -> shows(root(statistics), "￥10.00"));
        assertTrue(shows(root(statistics), "订单编号:SC202602150001"));
        assertFalse(shows(root(statistics), "SC202603010001"));
    }
}
