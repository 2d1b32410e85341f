/*
 * Tests the wallet screen: the balance and frozen deposit, the links to recharge and withdrawal,
 * the balance history filtered by its type tabs, and the goods payment tab. The last test starts
 * withdrawal with only previously saved settings. Each test logs in user 1, and ProfileTest's tap
 * resets the fast-click guard so taps in a row all register. The h1000dp qualifier gives a tall
 * screen for the lists.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.mine.mywallet.MyRechargeActivity;
import com.norvevia.sellauction.ui.mine.mywallet.MyWithdrawalActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The wallet's balance, its balance history with the type filter, the goods payments. */
@Config(qualifiers = "h1000dp")
public class MyWalletActivityTest extends ProfileTest {

    @Test
    public void walletShowsTheBalanceAndOpensRechargeAndWithdrawal() {
        // Seeding a deposit of 100.00 makes the frozen line read ￥100.00; the balance of 500.00
        // comes from the seeded user.
        backend.store.user(1).addProperty("deposit", "100.00");
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        View root = root(wallet);
        waitShows(root, "冻结保证金：￥100.00");
        assertEquals("500.00", ((TextView) wallet.findViewById(R.id.tv_my_balance)).getText().toString());
        tap(wallet.findViewById(R.id.tv_my_recharge));
        assertEquals(MyRechargeActivity.class.getName(), routed().getComponent().getClassName());
        tap(wallet.findViewById(R.id.tv_my_withdrawal));
        Intent withdrawal = routed();
        assertEquals(MyWithdrawalActivity.class.getName(), withdrawal.getComponent().getClassName());
        // The withdrawal screen gets the balance as a string extra holding the same text the
        // wallet shows.
        assertEquals("500.00", withdrawal.getStringExtra("balance"));
    }

    @Test
    public void balanceHistoryIsFilteredByType() {
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        // getRootView gives the whole window, so history rows are searched wherever they are laid
        // out.
        View history = wallet.findViewById(R.id.rv_menu).getRootView();
        waitShows(history, "余额充值");
        assertTrue(shows(history, "+600.00元"));
        assertTrue(shows(history, "-100.00元"));
        tap(wallet.findViewById(R.id.rv_menu), "提现");
        // Waiting for the recharge row to vanish shows that the 提现 filter replaced the list rather
        // than adding to it.
        Waits.until(() -> !shows(history, "余额充值"));
        assertTrue(shows(history, "余额提现"));
        tap(wallet.findViewById(R.id.rv_menu), "保证金");
        // The 保证金 filter drops the withdrawal row as well.
        Waits.until(() -> !shows(history, "余额提现"));
    }

    @Test
    public void goodsPaymentsAreListedOnTheirTab() {
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        View root = root(wallet);
        tap(root, "货款明细");
        // The goods payment rows load after the tab is tapped, each with its order number.
        waitShows(root, "订单编号:SA202601090001");
        assertTrue(shows(root, "+880.00元"));
        // The top bar is hidden while the goods payment tab shows.
        assertFalse(wallet.findViewById(R.id.ll_top_bar).isShown());
    }

    @Test
    public void withdrawalAfterARestartUsesTheSavedSettings() {
        login(1);
        // the settings an earlier launch saved; this launch has not fetched them yet
        SharedPreferencesHelper.getInstance().put("setting", backend.seed("settings").toString());
        MyWithdrawalActivity withdrawal = start(MyWithdrawalActivity.class, new Intent().putExtra("balance", "500.00"));
        // The 0.6% fee text can only have come from the stored settings seed.
        assertTrue(shows(root(withdrawal), "本次提现手续费0.6%"));
    }
}
