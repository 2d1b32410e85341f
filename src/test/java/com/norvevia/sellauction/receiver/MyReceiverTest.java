/*
 * Tests how MyReceiver handles a tapped notification. Each test broadcasts the notification-opened
 * action with some extras and then checks which screen starts. When MainActivity is running, a
 * message path opens MessageDetailsActivity with the id from the extras. When MApplication's
 * activityCount is 0, the receiver starts SplashActivity in a new task with the raw extras as
 * "data". Splash hands the extras to MainActivity, which then opens the message. Extras with a
 * title and jumpLink open WebActivity, and empty extras start nothing.
 */
package com.norvevia.sellauction.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.SplashActivity;
import com.norvevia.sellauction.ui.message.MessageDetailsActivity;
import com.norvevia.sellauction.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

/** A tapped notification: JPush hands MyReceiver the notification's extras. */
public class MyReceiverTest extends AppTest {

    /**
     * The tests expect the id 7 in this JSON to arrive as the int extra "id" of
     * MessageDetailsActivity.
     */
    private static final String MESSAGE = "{\"path\":\"/message/MessageDetailsActivity\",\"id\":7}";

    /**
     * The application's shadow queues the activities started from the application context, so the
     * last test can clear it and check that nothing new was started.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private void tap(String extras) {
        // setClass makes the broadcast explicit, so it reaches MyReceiver directly.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setClass(RuntimeEnvironment.getApplication(), MyReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is delivered through the main looper, so without this idle() onReceive
        // would not have run before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void whileTheAppRunsTheNotificationOpensItsScreen() {
        login(1);
        // A started MainActivity is how this test gives the receiver a running app.
        start(MainActivity.class, new Intent());
        tap(MESSAGE);
        // started(Class) passes over any other screens started meanwhile, such as ones
        // MainActivity opens itself.
        assertEquals(7, started(MessageDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void whenTheAppIsNotRunningSplashCarriesTheDataToItsScreen() {
        // With the count at 0 the receiver acts as if no screen of the app is alive.
        ReflectionHelpers.setStaticField(MApplication.class, "activityCount", 0);
        tap(MESSAGE);
        Intent splash = started(SplashActivity.class);
        assertEquals(MESSAGE, splash.getStringExtra("data"));
        // The receiver starts Splash from a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        SharedPreferencesHelper.getInstance().put("isFirst", false);
        login(1);
        // The intent Splash itself starts has to carry the same extras on to MainActivity.
        Intent main = started(start(SplashActivity.class, splash));
        assertEquals(MESSAGE, main.getStringExtra("data"));
        start(MainActivity.class, main);
        assertEquals(7, started(MessageDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void linksOpenTheWebPageAndEmptyExtrasNothing() {
        login(1);
        start(MainActivity.class, new Intent());
        tap("{\"title\":\"春季拍卖会\",\"jumpLink\":\"https://www.sample-app.example/act\"}");
        Intent web = started(WebActivity.class);
        assertEquals("春季拍卖会", web.getStringExtra("title"));
        assertEquals("https://www.sample-app.example/act", web.getStringExtra("link"));
        // Clearing the queue means the null check below sees only what the empty tap starts.
        app.clearNextStartedActivities();
        tap("");
        assertNull(app.getNextStartedActivity());
    }
}
