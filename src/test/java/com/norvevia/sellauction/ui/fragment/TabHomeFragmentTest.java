/*
 * Exercises the home tab of MainActivity. openHome() starts the activity and waits for the morning
 * session title; the tests then tap sessions, banners, grid rows and the search box and check the
 * Intent each tap starts or the toast it shows. Several tests edit backend seed data before login
 * and openHome, so the fragment's first load reads the changed sessions or banners.
 * backend.requests is used to count calls or rule them out, and pause() moves the main looper on
 * between taps so a later tap is not dropped as a fast repeat.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.GoodsListEntity;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.order.SearchGoodsActivity;
import com.norvevia.sellauction.ui.web.WebContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Home tab: sessions, banner, function grid and search. */
public class TabHomeFragmentTest extends AppTest {

    /**
     * Set by openHome(); every test that uses main or root, directly or through clickBanner and
     * clickRow, calls openHome first.
     */
    private MainActivity main;
    private View root;

    private void openHome() {
        main = start(MainActivity.class, new Intent());
        root = main.getWindow().getDecorView();
        // The morning session title shows that the session list has loaded.
        Waits.until(() -> shows(root, "上午场"));
    }

    /** The next tap comes after ClickUtils' fast-click window. */
    private static void pause() {
        // Idling the shadow main looper for one second moves past that window without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private long requests(String path) {
        // Counts the logged requests equal to path, so each repeated load adds one.
        return backend.requests.stream().filter(path::equals).count();
    }

    @Test
    public void browseSessionsAndOpenOne() {
        login(1);
        openHome();
        assertTrue(shows(root, "和田玉手镯"));
        assertTrue(shows(root, "翡翠吊坠"));
        assertTrue(shows(root, "南红手串"));
        assertTrue(shows(root, "下午场"));
        // Tapping 抢拍 starts EarlyShootingActivity with the first session's zid and title as
        // extras.
        click(root, "抢拍");
        Intent session = started(main);
        assertEquals("com.norvevia.sellauction.ui.order.EarlyShootingActivity", session.getComponent().getClassName());
        assertEquals(11, session.getIntExtra("zid", 0));
        assertEquals("上午场", session.getStringExtra("title"));
    }

    @Test
    public void sessionWithOneGoodsBesideTheFirstOpensFromItsRow() {
        // the morning session holds two goods: 和田玉手镯 first, 翡翠吊坠 alone in its list
        backend.seed("sessions").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("goods").remove(2);
        // After the removal the morning session holds two goods, which takes the fragment down the
        // branch described above.
        login(1);
        openHome();
        assertTrue(shows(root, "翡翠吊坠"));
        click(root, "抢拍");
        // The 抢拍 tap still opens the same session after the goods list changes.
        assertEquals(11, started(main).getIntExtra("zid", 0));
    }

    @Test
    public void sessionCountdownEndReloadsTheList() {
        login(1);
        // the morning session starts now and lasts no time: its state changes within a second
        JsonObject session = backend.seed("sessions").getAsJsonArray().get(0).getAsJsonObject();
        session.addProperty("startInMinutes", 0);
        session.addProperty("minutes", 0);
        openHome();
        // The count is taken after the first load, so a larger count can only come from a later
        // reload, here the one the countdown end triggers.
        long loads = requests("newgoods");
        Waits.until(() -> requests("newgoods") > loads);
    }

    @Test
    public void loginPromptOnceWhenLoggedOut() {
        openHome();
        // Logged out, the fragment raises a login prompt once loading is done, so the test waits
        // for the dialog.
        Waits.until(() -> latestDialog() != null);
        View prompt = latestDialog().getWindow().getDecorView();
        WebView text = prompt.findViewById(R.id.common_content);
        // The prompt text is loaded into a WebView as HTML, so the test reads the data last passed
        // to loadDataWithBaseURL.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("登录后即可参与抢拍"));
        click(prompt, "去登录");
        Intent login = started(main);
        assertEquals("com.norvevia.sellauction.ui.LoginAndRegisteredActivity", login.getComponent().getClassName());
        // The login screen is started with the page extra set to 1.
        assertEquals(1, login.getIntExtra("page", 0));
        // a refresh does not ask again
        int dialogs = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size();
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        Waits.until(() -> true);
        assertEquals(dialogs, main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size());
    }

    private void clickBanner() {
        // The banner widget's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // The pages are added only after the banner data arrives.
        Waits.until(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too; the one whose left edge equals
            // the scroll offset is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no child lines up with the scroll offset.
        throw new AssertionError("no banner page shown");
    }

    @Test
    public void openBanner() {
        login(1);
        openHome();
        clickBanner();
        // The Intent the banner tap started is handed to a real WebContentActivity so the title
        // and content can be checked.
        WebContentActivity page = start(WebContentActivity.class, started(main));
        waitShows(page.getWindow().getDecorView(), "平台公告");
        WebView content = page.findViewById(R.id.common_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("新一期拍卖即将开始"));
    }

    @Test
    public void goodsBannerOpensGoodsDetails() {
        JsonObject banner = backend.seed("banners").getAsJsonArray().get(0).getAsJsonObject();
        // With isstatus 2 and a goods id in jump_link, the banner opens goods details instead of a
        // web page.
        banner.addProperty("isstatus", 2);
        banner.addProperty("jump_link", "101");
        login(1);
        openHome();
        clickBanner();
        Intent page = started(main);
        assertEquals("com.norvevia.sellauction.ui.order.EarlyGoodDetailsActivity", page.getComponent().getClassName());
        // The string jump_link "101" arrives as the int extra id 101.
        assertEquals(101, page.getIntExtra("id", 0));
    }

    /** Taps the list row that shows the text. */
    private void clickRow(String text) {
        View row = find(root, text);
        // Climbs from the text view to the item view that is a direct child of the RecyclerView,
        // which is the view the item click is performed on.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Waits.until(() -> true);
    }

    @Test
    public void functionGrid() {
        login(1);
        openHome();
        clickRow("拍卖规则");
        assertEquals("com.norvevia.sellauction.ui.mine.AuctionRulesActivity", started(main).getComponent().getClassName());
        // Without the pause, the next grid tap would fall inside the fast-click window and start
        // nothing.
        pause();
        clickRow("官方公告");
        // The row's label and the screen it opens differ; the test pins the screen.
        assertEquals("com.norvevia.sellauction.ui.mine.ShareRewardsActivity", started(main).getComponent().getClassName());
        pause();
        clickRow("最新活动");
        assertEquals("com.norvevia.sellauction.ui.mine.LatestActivity", started(main).getComponent().getClassName());
        pause();
        clickRow("积分商城");
        // 积分商城 starts no screen and shows the 暂缓开通 toast instead.
        assertEquals("暂缓开通", latestToast());
    }

    @Test
    public void messagesAndScanNeedLogin() {
        openHome();
        Waits.until(() -> latestDialog() != null);
        // The login prompt is dismissed first so that the message icon tap reaches the activity.
        latestDialog().dismiss();
        // Tapped while logged out, the message icon opens the login screen instead of messages.
        main.findViewById(R.id.iv_rewards_message).performClick();
        Intent login = started(main);
        assertEquals("com.norvevia.sellauction.ui.LoginAndRegisteredActivity", login.getComponent().getClassName());
    }

    @Test
    public void searchGoods() {
        login(1);
        openHome();
        EditText search = main.findViewById(R.id.search_ed);
        search.setText("手");
        // onEditorAction with IME_ACTION_SEARCH acts like pressing search on the keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = started(main);
        // The keyword is passed unchanged to SearchGoodsActivity.
        assertEquals("手", list.getStringExtra("keyword"));
        SearchGoodsActivity result = start(SearchGoodsActivity.class, list);
        View screen = result.getWindow().getDecorView();
        Waits.until(() -> shows(screen, "南红手串"));
        assertTrue(shows(screen, "和田玉手镯"));
        // For 手, the results hold the two goods whose names contain it and leave out 翡翠吊坠.
        assertFalse(shows(screen, "翡翠吊坠"));
    }

    @Test
    public void inPageSearchReplacesTheListAndStays() {
        login(1);
        ARouter.getInstance().build("/order/SearchGoodsActivity").withString("keyword", "手").navigation();
        // The route call records an Intent, and routed() returns it; the activity is built under a
        // controller so the test can pause and resume it later.
        ActivityController<SearchGoodsActivity> screen = Robolectric.buildActivity(SearchGoodsActivity.class, routed()).setup();
        Waits.until(() -> shows(screen.get().getWindow().getDecorView(), "南红手串"));
        // The ten added goods, also matching 手, raise the matches from two to twelve, more than
        // one page.
        tenMoreGoods(11, "手办");
        RecyclerView list = screen.get().findViewById(R.id.rv_data);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) list.getAdapter();
        EditText search = screen.get().findViewById(R.id.search_ed);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new search loads the first page, which holds ten rows.
        Waits.until(() -> goods.getData().size() == 10);
        // Scrolling to the last row loads the next page, which appends the remaining two.
        list.scrollToPosition(goods.getItemCount() - 1);
        Waits.until(() -> goods.getData().size() == 12);
        search.setText("翡翠");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 翡翠 replaces the twelve rows with the single match instead of appending to
        // them.
        Waits.until(() -> goods.getData().size() != 12);
        assertEquals(1, goods.getData().size());
        // back from a goods detail, the list is reloaded with the typed word
        List<?> shown = goods.getData();
        // Pausing and resuming plays out a return from another screen. The reload installs a new
        // data list, so the test waits for a different reference.
        screen.pause().resume();
        Waits.until(() -> goods.getData() != shown);
        assertEquals(1, goods.getData().size());
        // The reload uses the text now in the search box, not the keyword the screen was opened
        // with.
        assertEquals("翡翠吊坠", ((GoodsListEntity.DataDTO) goods.getData().get(0)).goodsname);
    }

    @Test
    public void emptySearchIsRefused() {
        login(1);
        openHome();
        EditText search = main.findViewById(R.id.search_ed);
        // A keyword of spaces is refused like an empty one, so the text is trimmed before the
        // check.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键词不能为空", latestToast());
    }
}
