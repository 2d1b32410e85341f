/*
 * Drives the registration page of the login screen and checks its toasts, the screens it starts
 * and what the backend store holds afterwards. registration() opens the page and returns its view,
 * and fill() types a phone, asks for a code, types the code sent to that phone and then a
 * password. Every test starts from openLogin(), and the inherited helpers tap, type, page, started
 * and latestToast do the view work. In fill() the order matters: the code is read only after the
 * countdown text shows.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.google.gson.JsonObject;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.AccountScreens;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.ui.face.FaceLivenessExpActivity;
import com.norvevia.sellauction.ui.web.WebContentActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class RegisteredFragmentTest extends AccountScreens {

    /**
     * The account registerANewAccount creates uses this number, and backend.store.userByPhone
     * finds it by the same number afterwards; it must not belong to an existing user, since a
     * registered number is refused.
     */
    private static final String PHONE = "13900000003";

    /** The login screen as the app opens it, then its "注册" tab. */
    private View registration(LoginAndRegisteredActivity screen) {
        tap(screen.getWindow().getDecorView(), "注册");
        // The tab tap is confirmed by the pager resting on item 0, so the registration page is the
        // pager's first page.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        // The returned view is the form root that type and tap search in.
        return page(screen, RegisteredFragment.class);
    }

    private void fill(View form, String phone, String password) {
        type(form, R.id.et_phone, phone);
        tap(form, "获取验证码");
        // Waiting for the countdown text lets the send request finish before smsCode(phone) is
        // asked for the code sent to that phone.
        Waits.until(() -> shows(form, "s后再次获取"));
        type(form, R.id.et_verification_code, smsCode(phone));
        type(form, R.id.et_password, password);
    }

    @Test
    public void registerANewAccount() {
        LoginAndRegisteredActivity screen = openLogin();
        View form = registration(screen);
        fill(form, PHONE, "abc12345");
        assertEquals("验证码已发送", latestToast());
        type(form, R.id.et_invite_code, "100001");
        // reading the user agreement ticks the box
        TextView agreement = form.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The first clickable span of the agreement text opens WebContentActivity with the
        // agreement title; as the comment above says, it also ticks the box, so no tap on
        // ll_agreement comes before 下一步 here.
        assertEquals("用户协议", started(WebContentActivity.class).getStringExtra("title"));
        tap(form, "下一步");
        // Success finishes the login screen, so the toast and the saved userId are read after
        // that.
        Waits.until(screen::isFinishing);
        assertEquals("登入成功", latestToast());
        JsonObject user = backend.store.userByPhone(PHONE);
        // The id saved to preferences must be the id the backend gave the new user.
        assertEquals(user.get("id").getAsInt(), SharedPreferencesHelper.getInstance().getInt("userId"));
        // The invite code typed into et_invite_code reaches the backend as top_code.
        assertEquals("100001", user.get("top_code").getAsString());
        // The password is stored as encryptToSHA of its MD5, so the test rebuilds that chain
        // instead of comparing plain text.
        assertEquals(EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("abc12345")), user.get("passwd").getAsString());
    }

    @Test
    public void registrationChecksItsFieldsBeforeSending() {
        View form = registration(openLogin());
        // Each tap of 下一步 reports the first failing field, in the order phone, code, password,
        // agreement; filling one field moves the toast on to the next.
        tap(form, "下一步");
        assertEquals("手机号格式有误", latestToast());
        type(form, R.id.et_phone, PHONE);
        tap(form, "下一步");
        assertEquals("验证码不能为空", latestToast());
        type(form, R.id.et_verification_code, "123456");
        tap(form, "下一步");
        assertEquals("请输入密码", latestToast());
        type(form, R.id.et_password, "abc12345");
        tap(form, "下一步");
        assertEquals("请阅读协议", latestToast());
        // No request named newpromotion is sent while a local check fails.
        assertFalse(backend.requests.contains("newpromotion"));
    }

    @Test
    public void aRegisteredPhoneIsRefused() {
        LoginAndRegisteredActivity screen = openLogin();
        View form = registration(screen);
        // This number already has a user in the store, unlike PHONE.
        fill(form, "13800000001", "abc12345");
        // Tapping the agreement row ticks the box directly, so every local check passes and the
        // request goes out.
        tap(form.findViewById(R.id.ll_agreement));
        tap(form, "下一步");
        // The refusal comes back from the backend later, so the test waits for the toast.
        Waits.until(() -> "该手机号已注册".equals(latestToast()));
        assertFalse(screen.isFinishing());
        // No userId has been saved, so preferences return 0.
        assertEquals(0, SharedPreferencesHelper.getInstance().getInt("userId"));
    }

    @Test
    public void faceCaptureShowsThePhoto() {
        // The camera permission is granted first, so the 人脸识别 tap can start the face screen
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View form = registration(openLogin());
        tap(form, "人脸识别");
        Intent intent = started(FaceLivenessExpActivity.class);
        assertEquals(1, intent.getIntExtra("id", 0));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG, Base64-encoded with NO_WRAP, gives the fragment a photo it can decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, ImageInfo> best = new HashMap<>();
        best.put("bestImage_0_0.95", new ImageInfo(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        // Delivering an OK status with the same map as both image maps acts as a finished capture.
        open(FaceLivenessExpActivity.class, intent).deliverResult(FaceStatusNewEnum.OK, "", best, best);
        Waits.until(() -> form.findViewById(R.id.iv_face_recognition).getVisibility() == View.VISIBLE);
        // After the photo shows, the 人脸识别 prompt text is gone from the form.
        assertNull(find(form, "人脸识别"));
    }
}
