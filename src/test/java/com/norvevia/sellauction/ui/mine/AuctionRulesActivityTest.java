package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job B12: auction rules, official notices and latest activities, each opening a notice; the risk statement. */
public class AuctionRulesActivityTest extends AppTest {

    /** Opens the notice list screen, taps the notice and returns the notice page it opens. */
    private Intent openNotice(Class<? extends Activity> screen, String title, String other) {
        Activity list = start(screen, new Intent());
        View root = list.getWindow().getDecorView();
        Waits.until(() -> shows(root, title));
        assertFalse(shows(root, other));
        View row = find(root, title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent page = started(list);
        assertEquals("com.norvevia.sellauction.ui.web.WebContentActivity", page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("contentTitle"));
        return page;
    }

    @Test
    public void readAuctionRules() {
        Intent page = openNotice(AuctionRulesActivity.class, "竞拍规则", "系统升级公告");
        assertEquals("拍卖规则", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("content").contains("30分钟内付款"));
    }

    @Test
    public void readOfficialNotice() {
        Intent page = openNotice(ShareRewardsActivity.class, "系统升级公告", "竞拍规则");
        assertEquals("官方公告", page.getStringExtra("title"));
    }

    @Test
    public void readLatestActivity() {
        Intent page = openNotice(LatestActivity.class, "新人专享活动", "竞拍规则");
        assertEquals("最新活动", page.getStringExtra("title"));
    }

    @Test
    public void riskStatementByRoute() {
        ARouter.getInstance().build("/mine/RiskStatementActivity").navigation();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RiskStatementActivity.class.getName(), route.getComponent().getClassName());
        RiskStatementActivity risk = start(RiskStatementActivity.class, route);
        View root = risk.getWindow().getDecorView();
        Waits.until(() -> shows(root, "某某风险提示"));
        ((View) find(root, "某某风险提示").getParent()).performClick();
        Intent page = started(risk);
        assertEquals("com.norvevia.sellauction.ui.web.WebActivity", page.getComponent().getClassName());
        assertEquals("风险提示", page.getStringExtra("title"));
    }
}
