/*
 * Tests account security flows against the backend. The flows are the overview and its links,
 * changing the bound phone after checks on the old and new numbers, resetting or changing the
 * login password, binding email and Alipay, the cancellation reasons and submission, unbinding a
 * bank card, and refused input. next builds the screen ARouter was last asked for. smsCode waits
 * for the send request and returns the code the backend stored. Each result is checked in the
 * backend's user row or in the app's saved login.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.mine.ProfileTest;
import com.norvevia.sellauction.utils.EncryptionUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AccountSecurityActivityTest extends ProfileTest {

    /**
     * The phone number of seeded user 1, which screens show masked as 138****0001.
     */
    private static final String PHONE = "13800000001";

    /**
     * Stored passwords are compared with the SHA digest of the MD5 of the plain text.
     */
    private static String hash(String password) {
        return EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(password));
    }

    @Test
    public void overviewShowsTheAccountAndOpensItsParts() {
        login(1);
        AccountSecurityActivity security = start(AccountSecurityActivity.class, new Intent());
        View root = root(security);
        Waits.until(() -> shows(root, "138****0001"));
        assertTrue(shows(root, "样例用户"));
        assertTrue(shows(root, "已实名"));
        tap(security.findViewById(R.id.tv_mobile_phone));
        assertEquals(UpdatePhoneActivity.class.getName(), routed().getComponent().getClassName());
        tap(root, "登录密码");
        assertEquals(UpdatePasswordMethodActivity.class.getName(), routed().getComponent().getClassName());
        tap(root, "第三方授权");
        assertEquals(ThreePartiesAccountActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void boundPhoneIsChangedAfterTwoSmsChecks() {
        login(1);
        UpdatePhoneActivity phone = start(UpdatePhoneActivity.class, new Intent());
        assertTrue(shows(root(phone), "138****0001"));
        tap(root(phone), "更换手机号");
        UpdatePhoneAuthenticationActivity choose = next(UpdatePhoneAuthenticationActivity.class);
        tap(root(choose), "短信验证");
        SmsCertificationActivity oldPhone = next(SmsCertificationActivity.class);
        // The old number's code is taken from what the backend stored for PHONE.
        type(oldPhone, R.id.et_verification_code, smsCode(PHONE));
        tap(root(oldPhone), "验证");
        // After the old number passes, a second SmsCertificationActivity opens for the new number.
        SmsCertificationActivity newPhone = next(SmsCertificationActivity.class);
        type(newPhone, R.id.et_phone, "13900000002");
        tap(root(newPhone), "获取验证码");
        // smsCode waits for the 获取验证码 request to finish before reading the code stored for the new
        // number.
        type(newPhone, R.id.et_verification_code, smsCode("13900000002"));
        tap(root(newPhone), "确认修改");
        // The change is confirmed first in the backend's user row, then by a fresh overview
        // showing the new number masked.
        Waits.until(() -> "13900000002".equals(backend.store.user(1).get("auth_mobile").getAsString()));
        AccountSecurityActivity security = start(AccountSecurityActivity.class, new Intent());
        Waits.until(() -> shows(root(security), "139****0002"));
    }

    @Test
    public void loginTroubleResetsThePasswordAfterSmsCheck() {
        loggedOut();
        // With no one logged in, the phone has to be typed into et_phone before a code can be
        // requested.
        SmsCertificationActivity check = start(SmsCertificationActivity.class, new Intent().putExtra("type", 4));
        type(check, R.id.et_phone, PHONE);
        tap(root(check), "获取验证码");
        type(check, R.id.et_verification_code, smsCode(PHONE));
        tap(root(check), "验证");
        UpdatePasswordActivity reset = next(UpdatePasswordActivity.class);
        assertTrue(shows(root(reset), "138****0001"));
        // The reset screen asks for a code again, and smsCode returns the one already stored for
        // PHONE.
        type(reset, R.id.et_verification_code, smsCode(PHONE));
        type(reset, R.id.et_new_password, "Abcd1234");
        tap(root(reset), "提交");
        // Success shows only in the backend: passwd becomes the hash of the new password.
        Waits.until(() -> hash("Abcd1234").equals(backend.store.user(1).get("passwd").getAsString()));
    }

    @Test
    public void loginPasswordIsChangedAndTheUserLogsInAgain() {
        login(1);
        UpdatePasswordMethodActivity method = start(UpdatePasswordMethodActivity.class, new Intent());
        tap(root(method), "通过手机号修改");
        UpdatePasswordActivity change = next(UpdatePasswordActivity.class);
        type(change, R.id.et_verification_code, smsCode(PHONE));
        type(change, R.id.et_new_password, "Abcd1234");
        tap(root(change), "提交");
        // The password change logs the user out, and the saved userId dropping to 0 is what the
        // test waits for.
        Waits.until(() -> SharedPreferencesHelper.getInstance().getInt("userId", -1) == 0);
        assertEquals(hash("Abcd1234"), backend.store.user(1).get("passwd").getAsString());
        assertNull(UserInfoManager.getUser().authMobile);
    }

    @Test
    public void emailIsBoundWithItsCode() {
        login(1);
        ThreePartiesAccountActivity accounts = start(ThreePartiesAccountActivity.class, new Intent());
        // The email row starting as 未绑定 shows that the account state has loaded.
        Waits.until(() -> "未绑定".equals(((TextView) accounts.findViewById(R.id.tv_email)).getText().toString()));
        tap(root(accounts), "邮箱");
        EmailAuthenticationActivity email = next(EmailAuthenticationActivity.class);
        type(email, R.id.et_email, "wang@example.com");
        tap(root(email), "获取验证码");
        answered();
        // The code is looked up by the email address straight from smsCodes, so a missing code
        // fails here instead of being created as smsCode would.
        type(email, R.id.et_verification_code, backend.store.smsCodes.get("wang@example.com"));
        tap(root(email), "确定");
        Waits.until(email::isFinishing);
        // The backend keeps the email under the emile key.
        assertEquals("wang@example.com", backend.store.user(1).get("emile").getAsString());
        ThreePartiesAccountActivity again = start(ThreePartiesAccountActivity.class, new Intent());
        Waits.until(() -> "已绑定".equals(((TextView) again.findViewById(R.id.tv_email)).getText().toString()));
    }

    @Test
    public void alipayIsBound() {
        login(1);
        ThreePartiesAccountActivity accounts = start(ThreePartiesAccountActivity.class, new Intent());
        Waits.until(() -> "未绑定".equals(((TextView) accounts.findViewById(R.id.tv_alipay)).getText().toString()));
        tap(root(accounts), "支付宝");
        // Tapping 支付宝 binds with no further screen, and the row changes to 已绑定.
        Waits.until(() -> "已绑定".equals(((TextView) accounts.findViewById(R.id.tv_alipay)).getText().toString()));
        assertTrue(backend.store.user(1).get("alipay").getAsString().startsWith("2088"));
    }

    @Test
    public void cancellationStartsWithAReason() {
        login(1);
        CancellationAccountActivity cancel = start(CancellationAccountActivity.class, new Intent());
        assertTrue(shows(root(cancel), "将138****0001所绑定的账号注销"));
        tap(root(cancel), "下一步");
        CancellationReasonsActivity reasons = next(CancellationReasonsActivity.class);
        // User 1 has no bound card, so the card row is hidden; the wait lets the screen apply the
        // user's state before the tap.
        Waits.until(() -> !reasons.findViewById(R.id.ll_untie_bank_card).isShown());
        tap(root(reasons), "解绑身份证");
        UntieIdCardActivity untie = next(UntieIdCardActivity.class);
        tap(root(untie), "其他原因+原因明细");
        // The fourth child, index 3, is the row of the chosen reason together with its free-text
        // field.
        RecyclerView rows = untie.findViewById(R.id.rv_data);
        // the chosen reason's mark shows through: no image is drawn over it
        ImageView mark = rows.getChildAt(3).findViewById(R.id.iv_reason_select);
        assertNull(mark.getDrawable());
        assertEquals(R.drawable.icon_reason_select, shadowOf(mark.getBackground()).getCreatedFromResId());
        ((TextView) rows.getChildAt(3).findViewById(R.id.et_input_message)).setText("不再使用");
        tap(root(untie), "提交");
        Intent submit = routed();
        assertEquals(SubmitCancellationActivity.class.getName(), submit.getComponent().getClassName());
        // The submit screen gets the chosen reason's title and the typed detail as the title and
        // reason extras.
        assertEquals("其他原因+原因明细", submit.getStringExtra("title"));
        assertEquals("不再使用", submit.getStringExtra("reason"));
    }

    @Test
    public void cancellationIsSubmittedWithSms() {
        login(1);
        // Started directly with the extras that the reasons screen passes on.
        SubmitCancellationActivity submit = start(SubmitCancellationActivity.class, new Intent()
                .putExtra("title", "其他原因+原因明细").putExtra("reason", "不再使用"));
        tap(root(submit), "提交");
        SmsCertificationActivity check = next(SmsCertificationActivity.class);
        type(check, R.id.et_verification_code, smsCode(PHONE));
        tap(root(check), "验证");
        Waits.until(check::isFinishing);
        // Cancelling deletes user 1 from the backend store and records the typed detail in the
        // cancellations table.
        assertNull(backend.store.user(1));
        List<JsonObject> cancelled = backend.store.table("cancellations", ArrayList::new);
        assertEquals("不再使用", cancelled.get(0).get("content").getAsString());
        // With a default of 0, both a removed key and a stored 0 pass this check.
        assertEquals(0, SharedPreferencesHelper.getInstance().getInt("userId", 0));
        assertNull(UserInfoManager.getUser().authMobile);
    }

    @Test
    public void bankCardIsUnboundWithSms() {
        // Setting is_bank to 1 gives the user a bound card, so the card row shows and the ID card
        // row is hidden.
        backend.store.user(1).addProperty("is_bank", 1);
        login(1);
        CancellationReasonsActivity reasons = start(CancellationReasonsActivity.class, new Intent());
        Waits.until(() -> !reasons.findViewById(R.id.ll_untie_id_card).isShown());
        tap(root(reasons), "解绑银行卡");
        SmsCertificationActivity check = next(SmsCertificationActivity.class);
        type(check, R.id.et_verification_code, smsCode(PHONE));
        tap(root(check), "解绑");
        Waits.until(check::isFinishing);
        // Both the backend row and the in-memory user must drop the card flag to 0.
        assertEquals(0, backend.store.user(1).get("is_bank").getAsInt());
        assertEquals(0, UserInfoManager.getUser().isBank);
    }

    @Test
    public void wrongCodeAndBadInputAreRefused() {
        login(1);
        SmsCertificationActivity oldPhone = start(SmsCertificationActivity.class, new Intent().putExtra("type", 1));
        // smsCode makes sure a code is stored for PHONE, so the typed 000000 is compared against a
        // real code and refused.
        smsCode(PHONE);
        type(oldPhone, R.id.et_verification_code, "000000");
        tap(root(oldPhone), "验证");
        Waits.until(() -> "验证码错误".equals(latestToast()));

        SmsCertificationActivity newPhone = start(SmsCertificationActivity.class, new Intent().putExtra("type", 2));
        // A seven-digit number is refused with a toast straight after the tap, with no wait.
        type(newPhone, R.id.et_phone, "1390000");
        tap(root(newPhone), "确认修改");
        assertEquals("输入手机号有误", latestToast());

        UpdatePasswordActivity password = start(UpdatePasswordActivity.class, new Intent().putExtra("type", 1));
        type(password, R.id.et_verification_code, smsCode(PHONE));
        type(password, R.id.et_new_password, "12345678");
        tap(root(password), "提交");
        // The all-digit password 12345678 is refused as unsafe.
        assertEquals("密码不安全", latestToast());
        // The refused new number left the bound phone unchanged.
        assertEquals(PHONE, backend.store.user(1).get("auth_mobile").getAsString());
    }
}
