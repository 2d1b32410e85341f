/*
 * Checks the message hub, the notification list and its details screen. The private routed(type)
 * waits for the next started Intent, checks its target class and starts that activity, so a route
 * call can be followed into a real screen. tapRow clicks the parent of the view that shows a text.
 * Whether the customer service tap asks for permissions depends on grantPermissions() having run
 * before the hub starts.
 */
package com.norvevia.sellauction.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageNotificationTest extends AppTest {

    /** The screen a route call (as the app's message icons make it) opened. */
    private static <T extends Activity> T routed(Class<T> type) {
        // The started Intent may be queued after the route call returns, so it is first waited for
        // with peek, which leaves it in the queue, and then taken with getNextStartedActivity.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails when the route led to another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the row (or list item) that holds the text. */
    private static void tapRow(Activity a, String text) {
        // The text may appear after loading, so tapRow waits for it and then clicks its direct
        // parent, the row in these layouts.
        Waits.until(() -> find(root(a), text) != null);
        ((View) find(root(a), text).getParent()).performClick();
        Waits.until(() -> true);
    }

    private static void grantPermissions() {
        // Granting these before the hub starts keeps it from requesting them; the last test shows
        // what happens when they are missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void hubStartsCustomerServiceAndOpensNotifications() {
        login(1);
        grantPermissions();
        // The hub is routed to by its path, and routed(...) follows the resulting Intent into a
        // real activity.
        ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        MessageNotificationActivity hub = routed(MessageNotificationActivity.class);
        assertTrue(shows(root(hub), "消息通知"));

        // the permissions are held, so the tap goes to the chat SDK without asking for them again
        tapRow(hub, "客服中心");
        // No dialog means no permission explanation came up.
        assertNull(latestDialog());

        tapRow(hub, "系统通知");
        // 系统通知 opens the list with the hub's own startActivity, so it is read through
        // started(hub), not through routed.
        assertEquals(MessageNotificationListActivity.class.getName(), started(hub).getComponent().getClassName());
    }

    @Test
    public void listShowsNotificationsAndOpensTheTappedOne() {
        login(1);
        ARouter.getInstance().build("/message/MessageNotificationListActivity").navigation();
        MessageNotificationListActivity list = routed(MessageNotificationListActivity.class);
        Waits.until(() -> shows(root(list), "系统维护通知"));
        assertTrue(shows(root(list), "提现到账通知"));
        assertTrue(shows(root(list), "2026-12-01 10:00:00"));

        tapRow(list, "提现到账通知");
        Intent details = started(list);
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped notification's id, 42, is passed as the id extra to the details screen.
        assertEquals(42, details.getIntExtra("id", 0));
    }

    @Test
    public void unknownNotificationShowsLoadError() {
        login(1);
        MessageDetailsActivity details = start(MessageDetailsActivity.class, new Intent().putExtra("id", 99));
        // No notification has id 99, so the details screen ends on its load-error view and shows
        // no message content.
        Waits.until(() -> shows(root(details), "加载失败，点击重试"));
        assertFalse(shows(root(details), "消息"));
    }

    @Test
    public void customerServiceWithoutPermissionAsksForIt() {
        login(1);
        // Without granted permissions, the hub requests them as soon as it starts.
        MessageNotificationActivity hub = start(MessageNotificationActivity.class, new Intent());
        // first check: never asked, so the hub asks for the permissions
        assertNotNull(shadowOf(hub).getLastRequestedPermission());

        // asked and refused: the tap explains and leads to the app's settings
        tapRow(hub, "客服中心");
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "权限申请"));
        click(dialog, "确定");
        // Confirming the dialog opens the system settings page for this app's details.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(hub).getAction());
    }
}
