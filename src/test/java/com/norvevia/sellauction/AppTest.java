package com.norvevia.sellauction;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.utils.ClickUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Screen tests: the backend stand-in runs on 127.0.0.1 and the app's setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        // ClickUtils keeps the last click time in a static field, which outlives the test
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        // so does SharedPreferencesHelper its preferences, and UserInfoManager the user: start logged out
        Field prefs = SharedPreferencesHelper.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        UserInfoManager.clearUser();
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        backend.stop();
        // requests still under way fail now; their answers land in this test, not the next one
        long until = System.currentTimeMillis() + 300;
        Waits.until(() -> System.currentTimeMillis() > until);
    }

    /** Logs the seed user (or another stored one) in, as a finished login leaves the app. */
    protected LoginEntity login(int userId) {
        LoginEntity user = GsonUtils.getInstance().fromJson(backend.store.entity(userId), LoginEntity.class);
        SharedPreferencesHelper.getInstance().put("userId", userId);
        UserInfoManager.updateUser(user);
        return user;
    }

    /** Ten more goods in session zid, named name1 to name10 (copies of goods 101): a second page. */
    protected void tenMoreGoods(int zid, String name) {
        // the catalogue is made on the first goods request
        Map<Integer, JsonObject> goods = backend.store.table("goods", null);
        for (int i = 1; i <= 10; i++) {
            JsonObject g = goods.get(101).deepCopy();
            g.addProperty("id", 900 + i);
            g.addProperty("zid", zid);
            g.addProperty("goodsname", name + i);
            goods.put(900 + i, g);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts a screen that is closed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The activity the given one started last (consumed). */
    protected static Intent started(Activity activity) {
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens a routed screen as the app does: ARouter starts it, the test runs what it started. */
    protected static <T extends Activity> T open(Class<T> type, Postcard postcard) {
        postcard.navigation();
        return start(type, routed());
    }

    /** The screen an ARouter route started last (routes start from the application's context). */
    protected static Intent routed() {
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app started of the given class (others started meanwhile are passed over). */
    protected static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        Waits.until(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The views of the type under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Opens the picker of the view, turns its wheels to the names and confirms. */
    protected static void pick(Activity activity, int id, String... names) throws Exception {
        activity.findViewById(id).performClick();
        View picker = latestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < names.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            assertTrue(names[i], value >= 0);
            wheel.setValue(value);
            NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) listener.get(wheel);
            if (l != null) {
                l.onValueChange(wheel, old, value);
            }
        }
        click(picker, "确定");
    }

    /** The list row (of a RecyclerView under root) that shows the text, once it is there. */
    protected static View row(View root, String text) {
        View[] found = new View[1];
        Waits.until(() -> (found[0] = rowIn(root, text)) != null);
        return found[0];
    }

    private static View rowIn(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) {
                    return rv.getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowIn(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some visible text of the window contains the given text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the window shows the text; else fails with what it shows. */
    protected static void waitShows(View root, String text) {
        try {
            Waits.until(() -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(root));
        }
    }

    /** The visible texts of a window, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no visible view with text " + text, view);
        // a tap lands on the nearest clickable view around the text
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Waits.until(() -> true);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
