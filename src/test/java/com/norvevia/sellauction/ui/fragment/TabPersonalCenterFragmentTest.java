/*
 * Opens MainActivity on the personal centre or the rights tab through the fragment_tag_key extra,
 * then checks what the logged-in user sees and where taps lead. login, loggedOut, root, tap, row,
 * next and routed are inherited helpers. Some tests change a user in backend.store before logging
 * in, so the next load shows the change. Two tests cross screens: a card used on the rights tab
 * shows up as a quota on the personal tab, and a controller pause and resume plays out a return
 * from logging in.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.mine.MembershipLevelActivity;
import com.norvevia.sellauction.ui.mine.ProfileTest;
import com.norvevia.sellauction.ui.mine.SettingActivity;
import com.norvevia.sellauction.ui.mine.setting.MyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TabPersonalCenterFragmentTest extends ProfileTest {

    private MainActivity personalCentre() {
        // The fragment_tag_key extra chooses which tab MainActivity shows first.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_tag_key", "tab_personal_center"));
    }

    @Test
    public void showsTheUserAndOpensSettingsAndProfile() {
        login(1);
        MainActivity main = personalCentre();
        View root = root(main);
        // The user's name appears once the profile request is answered, so the other texts are
        // checked after it.
        Waits.until(() -> shows(root, "拍友小王"));
        assertTrue(shows(root, "黄金会员"));
        assertTrue(shows(root, "注册时间：2026-01-05 10:00:00"));
        // the header that opens the profile shows the user, not a login label
        assertTrue(shows(main.findViewById(R.id.ll_go_login), "拍友小王"));
        assertFalse(shows(root, "登录/注册"));
        // Each tap starts a route, and routed() is read before the next tap so the Intents are not
        // mixed up.
        tap(main.findViewById(R.id.iv_my_setting));
        assertEquals(SettingActivity.class.getName(), routed().getComponent().getClassName());
        tap(main.findViewById(R.id.ll_go_login));
        assertEquals(MyInfoActivity.class.getName(), routed().getComponent().getClassName());
        tap(root, "我的钱包");
        assertTrue(routed().getComponent().getClassName().endsWith("MyWalletActivity"));
    }

    @Test
    public void quotasAndPickUpBadgeAreTheUsers() {
        login(1);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_tag_key", "tab_rights_center"));
        View root = root(main);
        Waits.until(() -> shows(root, "提额卡"));
        // Using a raise card on the rights tab and confirming it is what adds the temporary quota
        // checked below.
        click(root, "立即使用");
        click(latestDialog().getWindow().getDecorView(), "确定");
        Waits.until(() -> "使用成功".equals(latestToast()));
        // Tapping the 我的 label switches to the personal centre within the same activity.
        click(root, "我的");
        // waitShows gives the quota text time to arrive after the tab change.
        waitShows(root, "临时额度：1000.00(临时额度将于365日后过期)");
        assertTrue(shows(root, "永久额度：10000.00"));
        // The 提货订单 row's red badge shows this user's count of 1.
        assertEquals("1", ((TextView) row(root, "提货订单").findViewById(R.id.tv_red_num)).getText().toString());
    }

    @Test
    public void membershipLevelShowsTheLevelAndTheNextOne() {
        login(1);
        MainActivity main = personalCentre();
        Waits.until(() -> shows(root(main), "黄金会员"));
        tap(main.findViewById(R.id.ll_membership_level));
        // next(...) returns the screen that the tap started.
        MembershipLevelActivity level = next(MembershipLevelActivity.class);
        View root = root(level);
        Waits.until(() -> shows(root, "lv2"));
        assertTrue(shows(root, "lv1"));
        assertTrue(shows(root, "拍卖额度10000元"));
        assertTrue(shows(root, "升级条件：累计成交满5万元"));
        // 已付款的 380 元订单，离铂金会员的 5 万元还差
        assertEquals("49620", ((TextView) level.findViewById(R.id.pb_level_value)).getText().toString());
    }

    @Test
    public void entriesNeedLoginAndLevelNeedsRealName() {
        // Logged out, the settings icon routes to the login screen with page 1 instead of to
        // settings.
        loggedOut();
        MainActivity main = personalCentre();
        Waits.until(() -> shows(root(main), "未登录"));
        tap(main.findViewById(R.id.iv_my_setting));
        Intent login = routed();
        assertTrue(login.getComponent().getClassName().endsWith("LoginAndRegisteredActivity"));
        assertEquals(1, login.getIntExtra("page", 0));

        // With is_shiming set to 0 the user is shown as unverified, so the membership row routes
        // to real-name authentication.
        backend.store.user(1).addProperty("is_shiming", 0);
        login(1);
        MainActivity again = personalCentre();
        Waits.until(() -> shows(root(again), "尚未认证"));
        tap(again.findViewById(R.id.ll_membership_level));
        assertTrue(routed().getComponent().getClassName().endsWith("AuthenticationCenterActivity"));
    }

    @Test
    public void verifiedUserWithoutGradeReplacesTheLoggedOutTips() {
        loggedOut();
        ActivityController<MainActivity> centre = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("fragment_tag_key", "tab_personal_center")).setup();
        View root = root(centre.get());
        Waits.until(() -> shows(root, "尚未登录"));
        // isgrade is cleared after the first load and before login, so the resumed tab is the
        // first to load this verified user without a grade.
        backend.store.user(1).addProperty("isgrade", 0);
        login(1);
        // back from logging in
        centre.pause().resume();
        // The reload on resume replaces the logged-out tips with the user's name and the verified
        // label.
        Waits.until(() -> shows(root, "拍友小王"));
        assertFalse(shows(root, "尚未登录"));
        assertTrue(shows(root, "已实名"));
    }
}
