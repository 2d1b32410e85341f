/*
 * Tests the binding screen reached by signing in with WeChat or Alipay when no account is linked
 * yet. signInUnbound ticks the agreement on the login page and taps the provider button. For
 * WeChat it also delivers a WeChat answer with a code, then opens the LoginBindingActivity that
 * was started. bind types a phone number, requests a code, waits for the countdown, types the code
 * (the one the backend recorded when none is given), ticks the agreement and taps next. A new
 * phone gets a new account holding the WeChat id. A known phone gets the Alipay link added to that
 * account.
 */
package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.fragment.LoginFragment;

import org.junit.Test;

public class LoginBindingActivityTest extends AccountScreens {

    /** Signs in with a third party that no account knows yet: the app opens the binding screen. */
    private LoginBindingActivity signInUnbound(String button) {
        View login = page(openLogin(), LoginFragment.class);
        tap(login.findViewById(R.id.ll_agreement));
        tap(login, button);
        // Only the WeChat path needs an answer delivered; the Alipay button is expected to reach
        // the binding screen without one.
        if (button.equals("微信登录")) {
            weChatAnswers(0, "wxcode02");
        }
        return open(LoginBindingActivity.class, started(LoginBindingActivity.class));
    }

    private void bind(View form, String phone, String code) {
        type(form, R.id.et_phone, phone);
        tap(form, "获取验证码");
        // The countdown text shows the code request was accepted before smsCode() waits for the
        // code to be recorded.
        Waits.until(() -> shows(form, "s后再次获取"));
        type(form, R.id.et_verification_code, code == null ? smsCode(phone) : code);
        tap(form.findViewById(R.id.ll_agreement));
        tap(form, "下一步");
    }

    @Test
    public void newWeChatLoginBindsAPhone() {
        LoginBindingActivity binding = signInUnbound("微信登录");
        bind(binding.getWindow().getDecorView(), "13900000002", null);
        Waits.until(binding::isFinishing);
        assertEquals("登入成功", latestToast());
        // The account made for the new phone must be the one whose id the app stored as userId.
        int id = backend.store.userByPhone("13900000002").get("id").getAsInt();
        assertEquals(id, SharedPreferencesHelper.getInstance().getInt("userId"));
        assertEquals("微信样例用户", UserInfoManager.getUser().nickname);
        assertEquals("oWX_sample_0001", backend.store.user(id).get("wechat").getAsString());
    }

    @Test
    public void newAlipayLoginBindsToThePhonesAccount() {
        LoginBindingActivity binding = signInUnbound("支付宝登录");
        bind(binding.getWindow().getDecorView(), "13800000001", null);
        Waits.until(binding::isFinishing);
        // 13800000001 belongs to user 1, so binding attaches to that existing account instead of
        // creating one.
        assertEquals(1, SharedPreferencesHelper.getInstance().getInt("userId"));
        // The last request must be otherbind, so the binding call ended the sign-in.
        assertEquals(backend.requests.get(backend.requests.size() - 1), "otherbind");
        assertFalse(backend.store.user(1).get("alipay").getAsString().isEmpty());
    }

    @Test
    public void bindingChecksThePhoneCodeAndAgreement() {
        LoginBindingActivity binding = signInUnbound("微信登录");
        View form = binding.getWindow().getDecorView();
        // The checks come in a fixed order: phone format, then an empty code, then the agreement,
        // then the code the backend rejects.
        tap(form, "获取验证码");
        assertEquals("手机号格式有误", latestToast());
        type(form, R.id.et_phone, "13900000002");
        tap(form, "下一步");
        assertEquals("验证码不能为空", latestToast());
        type(form, R.id.et_verification_code, "000000");
        // tapAgain waits 2 s because the next button ignores repeated taps within its throttle
        // window.
        tapAgain(form, "下一步");
        assertEquals("请阅读协议", latestToast());
        tap(form.findViewById(R.id.ll_agreement));
        tapAgain(form, "下一步");
        Waits.until(() -> "验证码错误".equals(latestToast()));
        assertFalse(binding.isFinishing());
        // A rejected code must leave no account created for the phone.
        assertEquals(null, backend.store.userByPhone("13900000002"));
    }
}
