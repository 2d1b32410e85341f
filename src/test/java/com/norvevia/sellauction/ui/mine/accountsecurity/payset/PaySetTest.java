/*
 * Drives the payment-password screens against backend.store for user 1. It checks that a first
 * password is entered twice and saved, that a change needs the old password, that recovery passes
 * an ID-number check and an SMS check, and that wrong input leaves the stored value unchanged.
 * Each test either seeds or reads the user's "paypasswd" field and compares it with hash().
 * Screens are chained with next() and routed(), and keys() taps digits on the screen's own
 * keyboard view rather than typing into a field.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.mine.ProfileTest;
import com.norvevia.sellauction.ui.mine.accountsecurity.AccountSecurityActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;

import org.junit.Test;

/** Payment password: set, change, recover. */
public class PaySetTest extends ProfileTest {

    /**
     * The backend keeps SHA of the MD5 of the digits, so expectations compare against hash(...)
     * and never the plain digits. Seeding with hash("135792") makes "135792" the current password
     * for the screens.
     */
    private static String hash(String password) {
        return EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(password));
    }

    /** Presses the digits on the screen's own keyboard. */
    private static void keys(Activity activity, String digits) {
        View keyboard = activity.findViewById(R.id.keyboard_layout);
        for (char c : digits.toCharArray()) {
            // Each character is looked up by its text inside the keyboard layout and clicked on
            // its own, so the string may hold only digits the keyboard shows.
            find(keyboard, String.valueOf(c)).performClick();
        }
        Waits.until(() -> true);
    }

    private String payPassword() {
        return backend.store.user(1).get("paypasswd").getAsString();
    }

    @Test
    public void firstPaymentPasswordIsSetAndConfirmed() {
        login(1);
        AccountSecurityActivity security = start(AccountSecurityActivity.class, new Intent());
        Waits.until(() -> shows(root(security), "已实名"));
        tap(root(security), "支付密码");
        // The security screen's intent is captured rather than followed, so only its target is
        // checked here; the new-password screen is then started by hand with the extras the
        // recovery path sends.
        Intent find = routed();
        assertEquals(FindPasswordActivity.class.getName(), find.getComponent().getClassName());
        // after the ID and SMS checks FindPasswordActivity opens the new-password screen so
        NewPaySetPwdActivity enter = start(NewPaySetPwdActivity.class, new Intent()
                .putExtra("type", 0).putExtra("setType", 1).putExtra("pageType", 0));
        // A full six-digit entry moves on to a second NewPaySetPwdActivity for confirmation, which
        // next() picks up.
        keys(enter, "135792");
        NewPaySetPwdActivity confirm = next(NewPaySetPwdActivity.class);
        assertTrue(shows(root(confirm), "请再次输入，以确认密码"));
        keys(confirm, "135792");
        // The save finishes after the last key, so the test waits for the field to appear before
        // comparing it.
        Waits.until(() -> backend.store.user(1).has("paypasswd"));
        assertEquals(hash("135792"), payPassword());
    }

    @Test
    public void paymentPasswordIsChangedWithTheOldOne() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        login(1);
        PayPasswordSetActivity set = start(PayPasswordSetActivity.class, new Intent());
        tap(root(set), "修改支付密码");
        PayPwdAuthenticationActivity old = next(PayPwdAuthenticationActivity.class);
        keys(old, "135792");
        NewPaySetPwdActivity enter = next(NewPaySetPwdActivity.class);
        keys(enter, "864213");
        keys(next(NewPaySetPwdActivity.class), "864213");
        // The change request completes after the last key, so the test waits on the stored value
        // instead of asserting it at once.
        Waits.until(() -> hash("864213").equals(payPassword()));
    }

    @Test
    public void forgottenPaymentPasswordIsRecoveredWithIdCardAndSms() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        login(1);
        PayPasswordSetActivity set = start(PayPasswordSetActivity.class, new Intent());
        tap(root(set), "找回支付密码");
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.et_id_card, "110101199003074514");
        tap(root(find), "下一步");
        Waits.until(() -> find.findViewById(R.id.ll_phone_code).isShown());
        assertTrue(shows(root(find), "138****0001"));
        type(find, R.id.et_verification_code, smsCode("13800000001"));
        // The wait is 1100 ms, just over the one-second gap the button needs, so the second "下一步"
        // tap is not swallowed.
        sleep(); // the button takes one tap a second
        tap(root(find), "下一步");
        Intent enter = routed();
        assertEquals(NewPaySetPwdActivity.class.getName(), enter.getComponent().getClassName());
        // These are the same extras the first test passes by hand, so recovery ends in the same
        // set-password state.
        assertEquals(1, enter.getIntExtra("setType", 0));
        assertEquals(0, enter.getIntExtra("type", -1));
    }

    @Test
    public void wrongPasswordsAndIdCardsAreRefused() {
        backend.store.user(1).addProperty("paypasswd", hash("135792"));
        login(1);
        // "111111" does not match the seeded password, so the refusal comes back as a toast once
        // the check answers.
        keys(start(PayPwdAuthenticationActivity.class, new Intent()), "111111");
        Waits.until(() -> "支付密码错误".equals(latestToast()));

        NewPaySetPwdActivity confirm = start(NewPaySetPwdActivity.class, new Intent()
                .putExtra("type", 1).putExtra("setType", 2).putExtra("payPassword", "246810"));
        keys(confirm, "246811");
        assertEquals("两次密码不一致，请重新输入", latestToast());
        assertTrue(confirm.findViewById(R.id.tv_two_inconsistencies).isShown());

        FindPasswordActivity find = start(FindPasswordActivity.class, new Intent().putExtra("type", 2));
        // This number is refused by the form itself, so the toast is asserted straight away. The
        // next number gets past that check but does not match the user's record, so its toast is
        // waited for.
        type(find, R.id.et_id_card, "110101199003074513");
        tap(root(find), "下一步");
        assertEquals("身份证号码错误", latestToast());
        FindPasswordActivity other = start(FindPasswordActivity.class, new Intent().putExtra("type", 2));
        type(other, R.id.et_id_card, "11010519491231002X");
        tap(root(other), "下一步");
        Waits.until(() -> "身份证号码与实名信息不一致".equals(latestToast()));
        // None of the refusals changed the stored password.
        assertEquals(hash("135792"), payPassword());
    }

    private static void sleep() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting the tap run early.
            throw new AssertionError(e);
        }
    }
}
