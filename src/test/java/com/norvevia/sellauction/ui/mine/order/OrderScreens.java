package com.norvevia.sellauction.ui.mine.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.UserInfoManager;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.OrderEndpoints;

/** The order screens as user 1 reaches them (a tall screen, so lists show all their rows). */
@Config(qualifiers = "h1600dp")
public abstract class OrderScreens extends AppTest {

    @Before
    public void loggedIn() {
        login(1);
        // as the main screen leaves them after its start
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
    }

    /** Opens the screen an ARouter route started last. */
    protected Activity openRouted() {
        Intent intent = routed();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a second of the clock pass, as between two taps the fast-tap guard lets through. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the screen of a route, as the app's callers reach it. */
    protected <T extends Activity> T route(String path, String key, int value) {
        ARouter.getInstance().build(path).withInt(key, value).navigation();
        @SuppressWarnings("unchecked")
        T screen = (T) openRouted();
        return screen;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A request of user 1 to the backend as the app makes it, e.g. "newpurchasenew?goods_id=101". */
    protected JsonObject call(String request) {
        return call(1, request);
    }

    protected JsonObject call(int user, String request) {
        try (InputStream in = new URL(backend.url() + request + "&userId=" + user).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Snaps the goods (buy now on its detail screen): an order awaiting payment; its id. */
    protected int snap(int goodsId) {
        return call("newpurchasenew?goods_id=" + goodsId).get("data").getAsInt();
    }

    /** Snaps the goods and pays from the balance, as a payment endpoint reports it. */
    protected int bought(int goodsId) {
        int id = snap(goodsId);
        OrderEndpoints.paid(backend, id, 3);
        return id;
    }

    protected JsonObject order(int id) {
        for (JsonObject o : OrderEndpoints.all(backend)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** The page of a tabbed order list that lists the given order type, once it is shown. */
    protected static View tab(FragmentActivity activity, int orderType) {
        View[] page = new View[1];
        Waits.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("orderType", -99) == orderType) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }
}
