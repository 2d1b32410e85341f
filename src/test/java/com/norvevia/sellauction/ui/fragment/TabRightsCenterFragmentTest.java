/*
 * Opens MainActivity on the rights tab and checks cards, points, sign-in, card use and the links
 * to other screens. openTab() returns once the 提额卡 card shows, and points() reads user 1's
 * integral from backend.store, so point checks compare what the store holds rather than the screen
 * text. One test logs in a freshly registered user, and one clears the login to see taps
 * redirected.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.rightscenter.ExchangeCardActivity;
import com.norvevia.sellauction.ui.rightscenter.PointsRecordedActivity;
import com.norvevia.sellauction.ui.rightscenter.RightsCenterGetPointsActivity;
import com.norvevia.sellauction.ui.rightscenter.TransferPointsActivity;

import org.junit.Test;

/** The 权益 tab of the main screen against the backend stand-in. */
public class TabRightsCenterFragmentTest extends AppTest {

    private View openTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_tag_key", "tab_rights_center"));
        View root = main.getWindow().getDecorView();
        Waits.until(() -> shows(root, "提额卡"));
        return root;
    }

    private String points() {
        // Reads user 1's points, so only tests logged in as user 1 should call it.
        return backend.store.user(1).get("integral").getAsString();
    }

    @Test
    public void showsCardsAndPoints() {
        login(1);
        View root = openTab();
        // The balance may arrive after the cards, so it is waited for on its own.
        Waits.until(() -> shows(root, "120"));
        assertTrue(shows(root, "已拥有：2张"));
        assertTrue(shows(root, "时间卡") && shows(root, "团队卡"));
    }

    @Test
    public void signInAddsPointsOncePerDay() {
        login(1);
        View root = openTab();
        click(root, "签到");
        Waits.until(() -> "签到成功，获得10积分".equals(latestToast()));
        // The seeded 120 plus the 10 the sign-in grants gives 130.
        assertEquals("130", points());
        click(root, "签到");
        Waits.until(() -> "今天已经签到过了".equals(latestToast()));
        // A second sign-in on the same day is refused and leaves the points at 130.
        assertEquals("130", points());
    }

    @Test
    public void usingCardLowersItsCount() {
        login(1);
        View root = openTab();
        click(root, "立即使用");
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "确定使用提额卡吗"));
        click(dialog, "确定");
        Waits.until(() -> "使用成功".equals(latestToast()));
        // The owned count falls below 2, so the text changes once the card list reloads.
        Waits.until(() -> !shows(root, "已拥有：2张"));
    }

    @Test
    public void usingCardNotOwnedIsRefused() {
        // A newly registered user owns no cards, which the tab shows as 0.
        login(backend.store.register("13900000002").get("id").getAsInt());
        View root = openTab();
        assertTrue(shows(root, "已拥有：0张") && !shows(root, "已拥有：1张"));
        click(root, "立即使用");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(() -> "您还没有该权益卡，请先兑换".equals(latestToast()));
    }

    @Test
    public void linksOpenTheirScreens() {
        login(1);
        View root = openTab();
        click(root, "立即兑换");
        Intent exchange = routed();
        assertEquals(ExchangeCardActivity.class.getName(), exchange.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the expected types 0.
        assertEquals(0, exchange.getIntExtra("types", -1));
        click(root, "积分记录");
        assertEquals(PointsRecordedActivity.class.getName(), routed().getComponent().getClassName());
        click(root, "获取积分");
        assertEquals(RightsCenterGetPointsActivity.class.getName(), routed().getComponent().getClassName());
        click(root, "积分转让");
        assertEquals(TransferPointsActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void tapsAskForLoginWhenLoggedOut() {
        // Setting userId to 0 and clearing the cached user put the app in the logged-out state
        // before the tab opens.
        SharedPreferencesHelper.getInstance().put("userId", 0);
        UserInfoManager.clearUser();
        View root = openTab();
        assertTrue(shows(root, "已拥有：0张"));
        click(root, "签到");
        assertEquals(LoginAndRegisteredActivity.class.getName(), routed().getComponent().getClassName());
        // The sign-in tap routes to login and sends no lingqu request.
        assertTrue(!backend.requests.contains("lingqu"));
    }
}
