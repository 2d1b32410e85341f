/*
 * Robolectric tests of the three notice list screens and the risk statement screen. The first test
 * walks the list screens in turn. It clicks each screen's own notice row and checks the extras of
 * the web content intent that the click started. The second test routes to the risk statement
 * through ARouter. ARouter starts screens from the application, so the test reads the intent from
 * the application's shadow before building the screen from it.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.web.WebContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Auction rules, official notices and latest activities, each opening a notice; the risk statement. */
public class AuctionRulesActivityTest extends AppTest {

    @Test
    public void noticeListsOpenTheirNotices() {
        Class<?>[] screens = {AuctionRulesActivity.class, ShareRewardsActivity.class, LatestActivity.class};
        // Row i belongs to screens[i] and holds three strings: the row text to click, the expected
        // title extra, and a fragment the content extra must contain.
        String[][] notices = {{"竞拍规则", "拍卖规则", "30分钟内付款"}, {"系统升级公告", "官方公告", "暂停抢拍"},
                {"新人专享活动", "最新活动", "立减20元"}};
        for (int i = 0; i < screens.length; i++) {
            String[] notice = notices[i];
            // asSubclass turns the element of the Class<?> array into the Activity type that start
            // needs.
            Activity list = start(screens[i].asSubclass(Activity.class), new Intent());
            View root = list.getWindow().getDecorView();
            // The check below uses notices[(i + 1) % 3], which wraps around: for i = 2 it is the
            // first screen's title that must be absent.
            row(root, notice[0]).performClick();
            // each list asks for its own type of notice
            assertFalse(shows(root, notices[(i + 1) % 3][0]));
            Intent page = started(list);
            assertEquals(WebContentActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(notice[0], page.getStringExtra("contentTitle"));
            assertEquals(notice[1], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("content").contains(notice[2]));
        }
    }

    @Test
    public void riskStatementByRoute() {
        ARouter.getInstance().build("/mine/RiskStatementActivity").navigation();
        // The routed screen is started from the application context, so its intent is found on the
        // application shadow, not on an activity.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RiskStatementActivity.class.getName(), route.getComponent().getClassName());
        RiskStatementActivity risk = start(RiskStatementActivity.class, route);
        View root = risk.getWindow().getDecorView();
        // The statement row appears only after the screen has loaded, so the test waits for it
        // before clicking the row's parent.
        Waits.until(() -> shows(root, "某某风险提示"));
        ((View) find(root, "某某风险提示").getParent()).performClick();
        Intent page = started(risk);
        assertEquals("com.norvevia.sellauction.ui.web.WebActivity", page.getComponent().getClassName());
        assertEquals("风险提示", page.getStringExtra("title"));
    }
}
