package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.utils.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Screen tests of the personal centre and account security: ARouter starts screens from the application. */
public abstract class ProfileTest extends AppTest {

    /** No one logged in (the app's stored login outlives a test). */
    protected static void loggedOut() {
        UserInfoManager.clearUser();
        SharedPreferencesHelper.getInstance().put("userId", 0);
    }

    /** Starts the screen ARouter was asked for last, checking it is of the given type. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = routed();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the row (or button) that holds the text: its nearest ancestor with a click listener. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no visible view with text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Clicks past ClickUtils' fast-click guard, whose time may come from an earlier test's clock. */
    protected static void tap(View view) {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the screen has the answer to its request (its progress dialog is gone). */
    protected static void answered() {
        Waits.until(() -> latestDialog() == null || !latestDialog().isShowing());
    }

    /**
     * The SMS code sent to the phone once the screen has asked for it. apploginverifyCode is the
     * login area's endpoint: where it does not answer, the test sends the code as it would.
     */
    protected String smsCode(String phone) {
        answered();
        String code = backend.store.smsCodes.get(phone);
        return code != null ? code : backend.store.sendCode(phone);
    }

    /** Taps the trigger, chooses 从相册选择 and hands back a picture from the album. */
    protected static void pickFromAlbum(Activity activity, View trigger) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(trigger);
        Dialog list = latestDialog();
        tap(list.getWindow().getDecorView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
