/*
 * Drives the withdrawal screen as user 1, with a balance of 500.00 passed in its intent, and
 * checks the fee preview, the refusals and the server's record. Each call of withdraw starts a
 * fresh screen, types the amount and taps submit, so the refusal cases in one test never share a
 * screen. The backend store's user record is then read to see whether money actually left the
 * balance.
 */
package com.norvevia.sellauction.ui.mine.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.mine.MyWalletActivity;
import com.norvevia.sellauction.ui.mine.ProfileTest;

import org.junit.Before;
import org.junit.Test;

/** Withdraw from the balance, with the fee rounded up to the cent. */
public class MyWithdrawalActivityTest extends ProfileTest {

    @Before
    public void loggedIn() {
        login(1);
        // The seeded system settings go into UserInfoManager before any screen is started.
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
    }

    private static MyWithdrawalActivity withdraw(String amount) {
        MyWithdrawalActivity screen = start(MyWithdrawalActivity.class, new Intent().putExtra("balance", "500.00"));
        type(screen, R.id.et_withdrawal_price, amount);
        screen.findViewById(R.id.tv_withdrawal_submit).performClick();
        return screen;
    }

    @Test
    public void withdrawalTakesTheAmountAndIsListed() {
        MyWithdrawalActivity screen = start(MyWithdrawalActivity.class, new Intent().putExtra("balance", "500.00"));
        View root = root(screen);
        assertTrue(shows(root, "可用余额：500.00"));
        tap(root, "全部提现");
        assertEquals("500.00", ((TextView) screen.findViewById(R.id.et_withdrawal_price)).getText().toString());
        type(screen, R.id.et_withdrawal_price, "10.01");
        // The fee is 0.6% of 10.01 = 0.06006, rounded up to 0.07, so 10.01 - 0.07 = 9.94 arrives.
        assertTrue(shows(root, "本次提现金额10.01元，提现手续费0.6%，实际提现到账金额9.94元"));
        screen.findViewById(R.id.tv_withdrawal_submit).performClick();
        Waits.until(screen::isFinishing);
        assertEquals("提现申请已提交", latestToast());
        // 500.00 - 10.01 = 489.99, so the whole typed amount leaves the balance, not just the part
        // that arrives.
        assertEquals("489.99", backend.store.user(1).get("money").getAsString());
        View wallet = root(start(MyWalletActivity.class, new Intent()));
        waitShows(wallet, "-10.01元");
        assertTrue(shows(wallet, "489.99"));
    }

    @Test
    public void emptyTooSmallAndTooLargeAmountsAreRefused() {
        withdraw("");
        assertEquals("请输入提现金额", latestToast());
        withdraw("500.01");
        assertEquals("余额不足", latestToast());
        // 0.01 gives a fee of 0.00006, rounded up to 0.01, which leaves 0.00 to arrive, and that
        // is refused.
        withdraw("0.01");
        assertEquals("到账金额不能为0.00", latestToast());
        // the balance fell since the screen was opened: the server refuses
        backend.store.user(1).addProperty("money", "20.00");
        // 100 passes the screen's own check against the 500.00 it was given, so the request
        // reaches the backend, which now holds only 20.00.
        MyWithdrawalActivity stale = withdraw("100");
        Waits.until(() -> backend.requests.contains("mybalance"));
        answered();
        assertEquals("余额不足", latestToast());
        assertEquals("20.00", backend.store.user(1).get("money").getAsString());
        // A refusal from the server leaves the screen open and the stored balance unchanged.
        assertFalse(stale.isFinishing());
    }
}
