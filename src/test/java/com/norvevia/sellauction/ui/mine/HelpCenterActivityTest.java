/*
 * Tests the help centre. The screen is reached through its ARouter path, lists its own articles
 * and opens one in the web content screen. The routed intent is read from the application shadow
 * and used to build the help screen. The article intent that the help screen starts is then used
 * to build the web screen.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.web.WebContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpCenterActivityTest extends AppTest {

    @Test
    public void helpCentreListsItsArticlesAndOpensOne() {
        login(1);
        // the personal centre's 帮助中心 entry
        ARouter.getInstance().build("/mine/HelpCenterActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HelpCenterActivity help = start(HelpCenterActivity.class, intent);
        View root = help.getWindow().getDecorView();
        Waits.until(() -> shows(root, "如何参与抢拍"));
        assertTrue(shows(root, "提货流程说明"));
        // A title from another notice list must not show up among the help articles.
        assertFalse(shows(root, "平台公告"));

        ((View) find(root, "如何参与抢拍").getParent()).performClick();
        // Clicking the article row's parent must start the web content screen.
        Intent article = started(help);
        assertEquals(WebContentActivity.class.getName(), article.getComponent().getClassName());
        WebContentActivity web = start(WebContentActivity.class, article);
        // The web screen shows both the article title and the 帮助中心 heading it was given.
        assertTrue(shows(web.getWindow().getDecorView(), "如何参与抢拍"));
        assertTrue(shows(web.getWindow().getDecorView(), "帮助中心"));
    }
}
