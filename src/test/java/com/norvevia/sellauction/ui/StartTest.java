/*
 * Covers the first launch from SplashActivity onward. The splash agreement dialog can be refused,
 * answered at the exit prompt and agreed to, and its two links open the agreement page. The
 * guide-image fetch is repeated only when the stored startTime is over an hour old. GuideActivity
 * shows its start button on the last pager page, and MainActivity loads server time and user data
 * and switches tabs. The agreement and banner web pages and the UserInfoManager session round trip
 * are checked as well. State passes between launches through the SharedPreferences keys isFirst,
 * guideImage, startTime and user.
 */
package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.web.AgreementWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The first launch from SplashActivity to MainActivity and its tabs. */
public class StartTest extends AppTest {

    private static View dialogView() {
        // Reads the newest dialog on each call because refusing swaps the agreement dialog for the
        // exit prompt and back again.
        return latestDialog().getWindow().getDecorView();
    }

    @Test
    public void agreementDialogRefuseAndAgree() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shows(dialogView(), "用户协议与隐私政策"));
        click(dialogView(), "不同意");
        assertTrue(shows(dialogView(), "是否退出应用"));
        click(dialogView(), "否");
        assertTrue(shows(dialogView(), "用户协议与隐私政策"));
        click(dialogView(), "不同意");
        click(dialogView(), "是");
        assertTrue(splash.isFinishing());
        // Refusing and quitting before any agreement triggers no guide-image request.
        assertFalse(backend.requests.contains("getcontentimgnew"));

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(dialogView(), "同意");
        assertEquals(GuideActivity.class.getName(), started(splash).getComponent().getClassName());
        // Agreeing stores isFirst as false; splashFetchesGuideImagesOnlyAfterAnHour sets the same
        // value to launch straight into MainActivity.
        assertFalse(SharedPreferencesHelper.getInstance().getBoolean("isFirst", true));
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Locates the message TextView by its own text, taken from the second child of the content
        // root's first child, so the lookup returns the live view holding the spans.
        TextView message = (TextView) find(dialogView(), ((TextView) ((ViewGroup) ((ViewGroup) dialogView()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText().toString());
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans; the first routes with type 15 and the second with type 16,
        // the type that agreementPageShowsTheStandInsText shows as 隐私政策.
        assertEquals(2, links.length);
        links[0].onClick(message);
        Intent page = routed();
        assertEquals(AgreementWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(15, page.getIntExtra("type", 0));
        links[1].onClick(message);
        assertEquals(16, routed().getIntExtra("type", 0));
    }

    @Test
    public void splashFetchesGuideImagesOnlyAfterAnHour() {
        SharedPreferencesHelper.getInstance().put("isFirst", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(backend.requests.contains("getcontentimgnew"));
        assertTrue(SharedPreferencesHelper.getInstance().getString("guideImage", "").contains("guide/g3.png"));
        // startTime is written after the fetch completes, so the test waits until it is non-zero
        // before the next launch reads it.
        Waits.until(() -> SharedPreferencesHelper.getInstance().getLong("startTime", 0) != 0);

        backend.requests.clear();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        started(splash);
        // A relaunch within the hour does not fetch again.
        assertFalse(backend.requests.contains("getcontentimgnew"));

        // Sets startTime to 3601 seconds ago, one second past an hour, so the next launch is due
        // to fetch.
        SharedPreferencesHelper.getInstance().put("startTime", System.currentTimeMillis() - 3601 * 1000L);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        started(splash);
        assertTrue(backend.requests.contains("getcontentimgnew"));
    }

    @Test
    public void guideShowsStartOnlyOnTheLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View start = guide.findViewById(R.id.guide_btn);
        assertEquals(View.GONE, start.getVisibility());
        ViewPager pager = views(guide.getWindow().getDecorView(), ViewPager.class).get(0);
        // Index 2 is the last page, where the start button becomes visible.
        pager.setCurrentItem(2);
        // Polls once so pending UI work can run before the visibility is read.
        Waits.until(() -> true);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainLoadsTimeAndUserAndSwitchesTabs() {
        login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are checked only after both the server time in MApplication.dateTime and the
        // user-info request have arrived.
        Waits.until(() -> MApplication.dateTime != null && backend.requests.contains("getUserInfoapp"));
        View root = main.getWindow().getDecorView();
        waitShows(root, "上午场");
        click(root, "我的");
        waitShows(root, "注册时间：2026-01-05");
        click(root, "权益");
        waitShows(root, "已拥有：2张");
        click(root, "奖励");
        waitShows(root, "36.50");

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press shows the exit hint and leaves the activity running.
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void agreementPageShowsTheStandInsText() {
        AgreementWebActivity page = start(AgreementWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreementWebActivity.class).putExtra("type", 16));
        // The page text may come from either request, so the test waits for whichever is made.
        Waits.until(() -> backend.requests.contains("detaillist") || backend.requests.contains("xieyi"));
        WebView web = page.findViewById(R.id.common_content);
        Waits.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们只收集提供服务所需的信息"));
        assertTrue(shows(page.getWindow().getDecorView(), "隐私政策"));
    }

    @Test
    public void bannerPageLoadsItsLinkInAgentWeb() {
        String link = backend.url() + "banner/b1.html";
        BannerWVActivity page = start(BannerWVActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BannerWVActivity.class).putExtra("jumpLink", link));
        assertEquals(link, shadowOf(views(page.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
    }

    @Test
    public void sessionKeepsAndClearsTheUser() {
        LoginEntity user = login(1);
        assertTrue(UserInfoManager.isLogin());
        assertEquals("13800000001", UserInfoManager.getUser().authMobile);
        assertNotNull(user);
        UserInfoManager.clearUser();
        assertFalse(UserInfoManager.isLogin());
        // Clearing the user leaves an empty string under "user"; a removed key would have returned
        // the null default instead.
        assertEquals("", SharedPreferencesHelper.getInstance().getString("user", null));
    }
}
