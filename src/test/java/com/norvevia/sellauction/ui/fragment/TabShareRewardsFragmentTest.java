package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.sharerewards.RewardsAppTest;

import org.junit.Test;

public class TabShareRewardsFragmentTest extends RewardsAppTest {

    /** The tab shows the commission, withdrawn and total amounts and the four cards' figures. */
    @Test
    public void overviewShowsCommissionsAndCardFigures() {
        MainActivity main = rewardsTab();
        for (String text : new String[]{"已提现：￥12.00", "累计佣金：￥48.50", "￥12.00", "50.50", "3笔", "2人"}) {
            assertTrue(text, shows(root(main), text));
        }
    }

    @Test
    public void serverAskingForLoginOpensTheLoginPage() {
        login(1);
        backend.store.users.remove(1);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_tag_key", "tab_share_rewards"));
        // the tab's start may start other screens too (the update check)
        Intent login = started(LoginAndRegisteredActivity.class);
        assertEquals(1, login.getIntExtra("page", 0));
        assertTrue(shows(root(main), "累计佣金：￥0.00"));
    }
}
