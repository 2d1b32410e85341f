/*
 * Exercises the receiving-address list, the add/edit form and the order-address switcher through
 * their ARouter paths, using user 1's seeded addresses and mall orders in backend.store. Picked
 * subscribes to EventBus and catches the AddressEvent a screen posts; only the tests that check it
 * register it. unregister() drops it after each test and restores the computation scheduler that
 * one test replaces with a TestScheduler. Reflection helpers read private state, areas() for the
 * presenter's area tree and addressesLoaded() for the order screen's list, so tests can wait for
 * both before opening pickers. addresses() and mallOrders() read the backend tables to check what
 * the app sent.
 */
package com.norvevia.sellauction.ui.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.AddressParent;
import com.norvevia.sellauction.model.SellEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Receiving addresses against the backend stand-in. */
public class ReceivingAddressTest extends AppTest {

    /**
     * These route paths are turned into postcards with ARouter.build() and handed to open(). They
     * must match the paths the activities are registered under.
     */
    private static final String LIST = "/mine/address/ReceivingAddressActivity";
    private static final String ADD = "/mine/address/AddReceivingAddressActivity";
    private static final String ORDER = "/mine/address/UpdateOrderAddressActivity";

    /** What a screen that asked for an address receives. */
    public static class Picked {
        /**
         * Events are kept in arrival order, and the tests read only the first one.
         */
        final List<SellEvent.AddressEvent> events = new ArrayList<>();

        @Subscribe
        public void on(SellEvent.AddressEvent event) {
            events.add(event);
        }
    }

    /**
     * JUnit 4 creates a new test instance for each test, so events from one test never reach the
     * next.
     */
    private final Picked picked = new Picked();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(picked);
        // Passing null puts back RxJava's default computation scheduler after the hand-moved
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void listsAddressesAndPicksOne() {
        login(1);
        EventBus.getDefault().register(picked);
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class, ARouter.getInstance().build(LIST));
        View first = row(list.rvData, "张三");
        // The default address must be the first child of the list, not just somewhere in it.
        assertEquals(first, list.rvData.getChildAt(0));
        assertTrue(shows(first, "浙江省杭州市西湖区文三路 90 号 1 幢 301 室"));
        assertTrue(shows(first, "默认地址"));
        // The list shows the phone number masked, keeping the first three and last four digits.
        assertTrue(shows(first, "138****0001"));

        // In picking mode a row click posts the address and closes the list.
        row(list.rvData, "李四").performClick();
        assertEquals("李四", picked.events.get(0).address.username);
        assertTrue(list.isFinishing());
    }

    @Test
    public void setsDefaultAndSwipesToDelete() {
        login(1);
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class, ARouter.getInstance().build(LIST));
        find(row(list.rvData, "李四"), "设为默认").performClick();
        // The list reloads after the request, so the test waits for both the toast and the new
        // first row.
        Waits.until(() -> "设置成功".equals(latestToast()) && shows(list.rvData.getChildAt(0), "李四"));
        assertTrue(shows(list.rvData.getChildAt(0), "默认地址"));
        // The row that was default before now offers "设为默认" again.
        assertTrue(shows(row(list.rvData, "张三"), "设为默认"));

        ViewGroup zhang = (ViewGroup) row(list.rvData, "张三");
        // The delete menu is taken before the swipe. It sits to the right of the row content until
        // the row scrolls.
        View menu = zhang.findViewById(R.id.ll_address_delete);
        swipeLeft(list.rvData, zhang);
        assertTrue(menu.getWidth() > 0);
        // A scrollX equal to the menu's width means the row is fully open, with the whole menu in
        // view.
        assertEquals(menu.getWidth(), zhang.getScrollX());
        menu.performClick();
        Waits.until(() -> "删除成功".equals(latestToast()) && !shows(list.rvData, "张三"));
        // The backend's table now holds one address for user 1.
        assertEquals(1, addresses(1).size());
        assertEquals("李四", addresses(1).get(0).get("username").getAsString());
    }

    @Test
    public void addsWithTheAreaPickerThenEdits() throws Exception {
        login(1);
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class, ARouter.getInstance().build(LIST));
        list.findViewById(R.id.ll_add_address).performClick();
        // The list sends an intent instead of starting the form, so the test launches that
        // captured intent itself.
        AddReceivingAddressActivity add = start(AddReceivingAddressActivity.class, routed());
        // pick() needs the area tree, which the presenter loads from city.json in the background.
        Waits.until(() -> areas(add) != null);
        add.etUserName.setText("王五");
        add.etPhone.setText("13700000003");
        pick(add, R.id.tv_province_city, "浙江省", "宁波市", "鄞州区");
        assertEquals("浙江省宁波市鄞州区", add.tvProvinceCity.getText().toString());
        add.etDetailedAddress.setText("天童南路 588 号");
        // This toggle makes the new address the default, which is why it later shows "默认地址" and
        // comes first in the list.
        add.addressNotification.performClick();
        add.llAddAddress.performClick();
        Waits.until(add::isFinishing);
        assertEquals("添加成功", latestToast());

        // The list is reopened so that it reloads from the backend.
        list = open(ReceivingAddressActivity.class, ARouter.getInstance().build(LIST));
        View wang = row(list.rvData, "王五");
        assertEquals(wang, list.rvData.getChildAt(0));
        assertTrue(shows(wang, "浙江省宁波市鄞州区天童南路 588 号"));
        assertTrue(shows(wang, "默认地址"));

        find(wang, "编辑").performClick();
        AddReceivingAddressActivity edit = start(AddReceivingAddressActivity.class, routed());
        Waits.until(() -> "王五".equals(edit.etUserName.getText().toString()));
        assertEquals("浙江省宁波市鄞州区", edit.tvProvinceCity.getText().toString());
        // a move to any province of the country
        pick(edit, R.id.tv_province_city, "四川省", "成都市", "武侯区");
        edit.etDetailedAddress.setText("人民南路四段 9 号");
        edit.llAddAddress.performClick();
        Waits.until(edit::isFinishing);
        assertEquals("修改成功", latestToast());
        // Index 2 is the newly added address, which comes after the two seeded ones in user 1's
        // table.
        JsonObject stored = addresses(1).get(2);
        assertEquals("人民南路四段 9 号", stored.get("address").getAsString());
        assertEquals("四川省", stored.get("province").getAsString());
        assertEquals("武侯区", stored.get("region").getAsString());
        assertEquals(1, stored.get("type").getAsInt());
    }

    @Test
    public void changesAPointsOrderDeliveryAddress() {
        login(1);
        EventBus.getDefault().register(picked);
        // Order 501 is in the seeded mallOrders table and belongs to user 1.
        UpdateOrderAddressActivity update = open(UpdateOrderAddressActivity.class,
                ARouter.getInstance().build(ORDER).withInt("id", 501));
        switchTo(update, "李四");
        // Switching copies the chosen address's province, city and district into the form.
        assertEquals("广东省深圳市南山区", update.tvProvinceCity.getText().toString());
        click(update.getWindow().getDecorView(), "确认修改");
        Waits.until(update::isFinishing);
        assertEquals("修改成功", latestToast());
        // Unlike the list, this screen posts an AddressEvent with a null address.
        assertNull(picked.events.get(0).address);
        JsonObject order = mallOrders().get(501);
        assertEquals("李四", order.get("name").getAsString());
        assertEquals("13900000002", order.get("mobile").getAsString());
        assertEquals("广东省深圳市南山区科技园南区 8 栋 12 楼", order.get("address").getAsString());
    }

    @Test
    public void theOnlySavedAddressCanBeChosen() {
        // the user has saved one address, 张三's
        backend.seed("addresses").getAsJsonArray().remove(1);
        // The seed is edited before login, so the switch dialog lists a single row.
        login(1);
        UpdateOrderAddressActivity update = open(UpdateOrderAddressActivity.class,
                ARouter.getInstance().build(ORDER).withInt("id", 501));
        switchTo(update, "张三");
        assertEquals("浙江省杭州市西湖区", update.tvProvinceCity.getText().toString());
    }

    @Test
    public void addressFormChecksEachFieldInTurn() throws Exception {
        // the save button lets one tap through per 2 s: its clock is moved by hand
        TestScheduler clock = new TestScheduler();
        // The form throttles its save button on RxJava's computation scheduler. Routing every
        // request for that scheduler to clock lets the test open each 2 s window without waiting.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login(1);
        AddReceivingAddressActivity add = open(AddReceivingAddressActivity.class, ARouter.getInstance().build(ADD));
        Waits.until(() -> areas(add) != null);
        // Each row holds the value entered at that step and the toast expected. At step 0 nothing
        // is filled in, and at step 2 the name is set but the phone "12345" is too short, so
        // "手机号有误" is expected.
        String[][] steps = {{"", "请填写收货人姓名"}, {"王五", "请填写收货人手机号"}, {"12345", "手机号有误"},
                {"13700000003", "请选择所在地区"}, {"广东省", "请填写详细地址"}};
        for (int i = 0; i < steps.length; i++) {
            if (i == 1) {
                add.etUserName.setText(steps[i][0]);
            } else if (i == 2 || i == 3) {
                add.etPhone.setText(steps[i][0]);
            } else if (i == 4) {
                // Step 4's table value is not typed. The picker fills the area, which leaves only
                // the detailed address missing.
                pick(add, R.id.tv_province_city, "广东省", "广州市", "天河区");
            }
            // The clock moves on before every tap, the first included, so each tap falls in a new
            // throttle window.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            add.llAddAddress.performClick();
            Waits.until(() -> true);
            assertEquals(steps[i][1], latestToast());
        }
        assertFalse(add.isFinishing());
        // Every refusal happened in the form, so no add request reached the backend.
        assertFalse(backend.requests.contains("address_add"));
    }

    @Test
    public void newUserSeesTheEmptyList() {
        // register() returns the new user's record, which has no addresses.
        login(backend.store.register("13700000009").get("id").getAsInt());
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class, ARouter.getInstance().build(LIST));
        // The empty view is switched on only after the list request returns, so the test waits for
        // the request and for both visibilities.
        Waits.until(() -> backend.requests.contains("address_lists") && list.llEmpty.getVisibility() == View.VISIBLE
                && list.rvData.getVisibility() == View.GONE);
        assertTrue(shows(list.getWindow().getDecorView(), "还没有添加地址"));
        assertEquals(View.GONE, list.rvData.getVisibility());
    }

    @Test
    public void anOrderNotTheUsersIsRefused() {
        login(1);
        UpdateOrderAddressActivity update = open(UpdateOrderAddressActivity.class,
                ARouter.getInstance().build(ORDER).withInt("id", 999));
        switchTo(update, "李四");
        click(update.getWindow().getDecorView(), "确认修改");
        Waits.until(() -> "订单不存在".equals(latestToast()));
        assertFalse(update.isFinishing());
        // Order 999 is not among this user's orders, so order 501 keeps its original recipient.
        assertEquals("张三", mallOrders().get(501).get("name").getAsString());
    }

    /** A finger drags the row to the left and lifts. */
    private static void swipeLeft(RecyclerView rv, View row) {
        // The touch starts 10 px inside the list's right edge, at the row's vertical centre.
        float x = rv.getWidth() - 10;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are five moves, each 40 px further left and 20 ms later. Starting from x, they
        // reach x-40 through x-200, and the lift at 120 ms stays at x-200, giving a 200 px drag.
        for (int i = 1; i <= 5; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 200, y, 0));
        Waits.until(() -> true);
    }

    /** "切换地址": once the addresses and areas are in, picks the saved address of the name. */
    private static void switchTo(UpdateOrderAddressActivity update, String name) {
        // The dialog lists saved addresses and the form needs the area tree, so the test waits for
        // both before tapping.
        Waits.until(() -> areas(update) != null && addressesLoaded(update));
        click(update.getWindow().getDecorView(), "切换地址");
        // The row is looked up in the dialog just opened, not in the activity.
        row(latestDialog().getWindow().getDecorView(), name).performClick();
        // The form fills in after the dialog row is chosen, so the test waits for the name field.
        Waits.until(() -> name.equals(update.etUserName.getText().toString()));
    }

    private static boolean addressesLoaded(UpdateOrderAddressActivity update) {
        try {
            // The field name has to match the activity's private field exactly, or the lookup
            // fails the test.
            Field f = UpdateOrderAddressActivity.class.getDeclaredField("mAddressListEntity");
            f.setAccessible(true);
            return f.get(update) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The area tree the screen's presenter loaded from city.json, or null. */
    private static AddressParent areas(BaseActivity<?, ?> activity) {
        try {
            // getDeclaredField only sees fields of the class named, so the presenter is looked up
            // on BaseActivity, where it is declared.
            Field f = BaseActivity.class.getDeclaredField("mPresenter");
            f.setAccessible(true);
            Object presenter = f.get(activity);
            // getParent returns null until the area file has loaded, which is what the waits rely
            // on.
            return (AddressParent) presenter.getClass().getMethod("getParent").invoke(presenter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<JsonObject> addresses(int user) {
        // The table is keyed by user id and holds each user's addresses in stored order.
        return backend.store.<Map<Integer, List<JsonObject>>>table("addresses", HashMap::new).get(user);
    }

    private Map<Integer, JsonObject> mallOrders() {
        return backend.store.table("mallOrders", HashMap::new);
    }
}
