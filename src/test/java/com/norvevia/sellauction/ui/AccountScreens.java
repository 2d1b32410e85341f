package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** The login area's screens as a user reaches them. */
public abstract class AccountScreens extends AppTest {

    @Before
    public void loggedOut() throws ReflectiveOperationException {
        UserInfoManager.clearUser();
        SharedPreferencesHelper.getInstance().put("userId", 0);
        // the clock starts again with each test; the last tap's time must not outlive it
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /** The user comes back to an opened screen. */
    protected void back(Activity activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                c.pause().resume();
            }
        }
    }

    /** The login screen as the app routes to it (withInt("page", 1)). */
    protected LoginAndRegisteredActivity openLogin() {
        return open(LoginAndRegisteredActivity.class, new Intent().putExtra("page", 1));
    }

    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A user's tap: taps closer than 500 ms are dropped by the app (ClickUtils). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no visible view with text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        Waits.until(() -> true);
    }

    /** Buttons that take one tap in 1 or 2 s (RxView throttleFirst, which keeps real time). */
    protected static void tapAgain(View root, String text) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(root, text);
    }

    /** The phone gets the code the backend stand-in sent; the user types it in. */
    protected String smsCode(String phone) {
        Waits.until(() -> backend.store.smsCodes.containsKey(phone));
        return backend.store.smsCodes.get(phone);
    }

    /** Plays the WeChat app: hands its sign-in answer to WXEntryActivity as the served SDK reads it. */
    protected void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "kingma_android";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        open(WXEntryActivity.class, intent);
    }
}
