/*
 * Tests LoginFragment inside LoginAndRegisteredActivity for every way to log in: phone and SMS
 * code, account and password, WeChat and Alipay. Each happy path ends in loggedIn, which waits for
 * the screen to finish and then checks the 登入成功 toast, the stored userId and the user in
 * UserInfoManager. The user rows in the backend store are edited up front to set a password, a
 * WeChat or Alipay id, or an is_register state. Other tests show that malformed fields and the
 * unticked agreement are refused before any request. Wrong credentials, is_register values 1 and
 * 3, and a cancelled WeChat answer all leave no userId stored.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.AccountScreens;
import com.norvevia.sellauction.ui.DataVerificationActivity;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.alipay.AuthResult;

import org.junit.Test;

public class LoginFragmentTest extends AccountScreens {

    private static final String PHONE = "13800000001";

    private void loggedIn(LoginAndRegisteredActivity screen, int userId) {
        // A successful login closes the login screen, so finishing is the signal before the stored
        // values are read.
        Waits.until(screen::isFinishing);
        assertEquals("登入成功", latestToast());
        assertEquals(userId, SharedPreferencesHelper.getInstance().getInt("userId"));
        assertEquals(userId, UserInfoManager.getUser().id);
    }

    @Test
    public void phoneAndSmsCodeLogInFromThePersonalCentre() {
        // as in the server's sample profile
        backend.store.user(1).addProperty("pid2", "");
        // fragment_tag_key opens MainActivity on the personal-centre tab, where the 点击登录/注册 entry
        // sits.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("fragment_tag_key", "tab_personal_center"));
        tap(main.getWindow().getDecorView(), "点击登录/注册");
        LoginAndRegisteredActivity screen = open(LoginAndRegisteredActivity.class, started(LoginAndRegisteredActivity.class));
        View login = page(screen, LoginFragment.class);
        tap(login, "手机号登录");
        type(login, R.id.et_user_name, PHONE);
        tap(login, "获取验证码");
        Waits.until(() -> shows(login, "s后再次获取"));
        // Types the code the backend recorded for this phone, so only the real code is used.
        type(login, R.id.et_verification_code, smsCode(PHONE));
        // The agreement must be ticked before 登录, or the fragment answers 请阅读协议, as
        // loginChecksItsFieldsBeforeSending shows.
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "登录");
        loggedIn(screen, 1);

        back(main);
        // Returning to MainActivity refreshes the personal centre with the logged-in user's
        // registration time.
        Waits.until(() -> shows(main.getWindow().getDecorView(), "注册时间：2026-01-05 10:00:00"));
    }

    @Test
    public void codeCanBeAskedForAgainAfterPasswordLoginAndBack() {
        View login = page(openLogin(), LoginFragment.class);
        tap(login, "手机号登录");
        type(login, R.id.et_user_name, PHONE);
        tap(login, "获取验证码");
        Waits.until(() -> shows(login, "s后再次获取"));
        // Switching to password login and back makes 获取验证码 tappable again while the first
        // countdown would still be running.
        tap(login, "账号密码登录");
        tap(login, "手机号登录");
        tap(login, "获取验证码");
        Waits.until(() -> shows(login, "s后再次获取"));
    }

    @Test
    public void accountAndPasswordLogIn() {
        // Stores the SHA of the MD5 of the password, the same form the fragment's password must
        // match.
        backend.store.user(1).addProperty("passwd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("abc12345")));
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        // The fragment opens in account-and-password mode, labelled 账号.
        assertTrue(shows(login, "账号"));
        type(login, R.id.et_user_name, PHONE);
        // In password mode the code field holds the password.
        type(login, R.id.et_verification_code, "abc12345");
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "登录");
        loggedIn(screen, 1);
    }

    @Test
    public void weChatLogIn() {
        backend.store.user(1).addProperty("wechat", "oWX_sample_0001");
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "微信登录");
        // errCode 0 with a code leads the app to exchange the code and fetch the user info, then
        // call wxlogin, as the request log checks.
        weChatAnswers(0, "wxcode01");
        loggedIn(screen, 1);
        // loginType records the login channel: 1 after WeChat here and 2 after Alipay.
        assertEquals(1, UserInfoManager.getUser().loginType);
        assertTrue(backend.requests.containsAll(java.util.Arrays.asList("sns/oauth2/access_token", "sns/userinfo", "wxlogin")));
    }

    @Test
    public void alipayLogIn() {
        String authInfo = backend.seed("alipayAuthInfo").getAsString();
        // Runs the same AuthTask on the seeded authInfo so the stored alipay id equals the one the
        // login flow will obtain.
        backend.store.user(1).addProperty("alipay", new AuthResult(new AuthTask(null).authV2(authInfo, true), true).getUserId());
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "支付宝登录");
        loggedIn(screen, 1);
        assertEquals(2, UserInfoManager.getUser().loginType);
    }

    @Test
    public void loginChecksItsFieldsBeforeSending() {
        View login = page(openLogin(), LoginFragment.class);
        tap(login, "登录");
        assertEquals("请输入个人账号", latestToast());
        // Seven digits are refused as a phone number in password mode too.
        type(login, R.id.et_user_name, "1380000");
        type(login, R.id.et_verification_code, "abc12345");
        tap(login, "登录");
        assertEquals("请输入正确手机号", latestToast());
        tap(login, "手机号登录");
        tap(login, "获取验证码");
        // In phone mode the same short number stops the code request with 手机号格式有误.
        assertEquals("手机号格式有误", latestToast());
        type(login, R.id.et_user_name, PHONE);
        type(login, R.id.et_verification_code, "");
        tap(login, "登录");
        assertEquals("请输入验证码", latestToast());
        type(login, R.id.et_verification_code, "123456");
        tap(login, "登录");
        assertEquals("请阅读协议", latestToast());
        tap(login, "微信登录");
        assertEquals("请阅读协议", latestToast());
        // Every refusal above happened without any backend request.
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        type(login, R.id.et_user_name, PHONE);
        // User 1 has no password stored in this test, so any password is refused.
        type(login, R.id.et_verification_code, "abc12345");
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "登录");
        Waits.until(() -> "账号或密码错误".equals(latestToast()));
        tap(login, "手机号登录");
        tap(login, "获取验证码");
        type(login, R.id.et_verification_code, "000000");
        tap(login, "登录");
        Waits.until(() -> "验证码错误".equals(latestToast()));
        assertFalse(screen.isFinishing());
        // 0 means no userId was saved after either refusal.
        assertEquals(0, SharedPreferencesHelper.getInstance().getInt("userId"));
    }

    @Test
    public void accountUnderReviewOrRefusedIsNotLoggedIn() {
        backend.store.user(1).addProperty("passwd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("abc12345")));
        // is_register 1 routes the login to DataVerificationActivity showing 资料审核中 instead of
        // logging in.
        backend.store.user(1).addProperty("is_register", 1);
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        type(login, R.id.et_user_name, PHONE);
        type(login, R.id.et_verification_code, "abc12345");
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "登录");
        DataVerificationActivity review = open(DataVerificationActivity.class, started(DataVerificationActivity.class));
        assertTrue(shows(review.getWindow().getDecorView(), "资料审核中"));
        tap(review.getWindow().getDecorView(), "我知道了");
        assertTrue(review.isFinishing());

        backend.store.user(1).addProperty("is_register", 3);
        // The login fragment stays usable after that screen closes; with is_register 3 the login
        // is refused with a toast.
        tap(login, "登录");
        Waits.until(() -> "审核失败,请重新注册".equals(latestToast()));
        assertEquals(0, SharedPreferencesHelper.getInstance().getInt("userId"));
    }

    @Test
    public void weChatCancelledIsNotLoggedIn() {
        LoginAndRegisteredActivity screen = openLogin();
        View login = page(screen, LoginFragment.class);
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, "微信登录");
        weChatAnswers(-2, null);
        Waits.until(() -> "授权失败".equals(latestToast()));
        // With errCode -2 no code is exchanged, so no token request is made.
        assertFalse(backend.requests.contains("sns/oauth2/access_token"));
    }
}
