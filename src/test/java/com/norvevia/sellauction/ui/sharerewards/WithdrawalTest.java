/*
 * Covers listing withdrawals and withdrawing commission from the rewards tab, all against the fake
 * backend's store. The list tests check the day filter and that an empty later page keeps the rows
 * already loaded. The amount tests check the form's refusals, the balance after a withdrawal, and
 * an amount typed over an old one. The seed user holds 36.50 in commission, which is both the
 * amount limit and the starting point of each worked balance.
 */
package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.MainActivity;

import org.junit.Test;

import java.util.List;

import backend.Store;

public class WithdrawalTest extends RewardsAppTest {

    /** The withdrawals, all and of one chosen day. */
    @Test
    public void withdrawalDetailsByDay() {
        WithdrawalDetailsActivity details = open(rewardsTab(), "查看明细", WithdrawalDetailsActivity.class);
        waitShows(details, "2026-02-10 09:30:00");
        assertTrue(shows(root(details), "2026-03-02 14:00:00"));
        assertTrue(shows(root(details), "￥12.00"));

        // This button opens the date dialog; after a day is picked only that day's withdrawal
        // stays and the screen names the chosen day.
        click(root(details), "全部");
        pickDay(2026, 3, 2);
        Waits.until(() -> !shows(root(details), "2026-02-10 09:30:00"));
        assertTrue(shows(root(details), "2026年3月2日"));
        assertTrue(shows(root(details), "2026-03-02 14:00:00"));
    }

    /** When the next page comes back empty, the withdrawals already shown stay. */
    @Test
    public void anEmptyLaterPageKeepsTheRowsShown() {
        login(1);
        // These are the store's own rows, so adding and removing entries here changes what the
        // backend serves next.
        List<JsonObject> rows = backend.store.rows("rewardWithdrawals", backend.store.user(1));
        // Ten copies of a seeded row join the two seeded ones, giving 12, so the first page of 10
        // fills and a second page is due.
        for (int day = 1; day <= 10; day++) {
            JsonObject row = rows.get(1).deepCopy();
            row.addProperty("created_at", String.format("2026-01-%02d 09:30:00", day));
            rows.add(row);
        }
        WithdrawalDetailsActivity details = start(WithdrawalDetailsActivity.class, new Intent());
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) details.rvWithdrawal.getAdapter();
        Waits.until(() -> list.getData().size() == 10);
        // two withdrawals are gone before the next page is asked for, so page 2 comes back empty
        rows.subList(10, 12).clear();
        details.rvWithdrawal.scrollToPosition(list.getItemCount() - 1);
        // The wait also ends if the list was cleared, so that case fails on the size check instead
        // of timing out.
        Waits.until(() -> list.getData().isEmpty() || shows(details.rvWithdrawal, "没有更多了哦~"));
        assertEquals(10, list.getData().size());
    }

    /** A withdrawal lowers the commission, opens the success screen and is listed in the details. */
    @Test
    public void withdrawCommission() {
        MainActivity main = rewardsTab();
        WithdrawalAmountActivity amount = open(main, "立即提现", WithdrawalAmountActivity.class);
        // The amount screen shows the tab's full 36.50 as its available balance.
        assertTrue(shows(root(amount), "可用余额：36.50"));
        ((EditText) amount.findViewById(R.id.et_amount)).setText("10");
        click(root(amount), "确认提现");
        assertEquals(WithdrawalAmountSuccessActivity.class.getName(), started(amount).getComponent().getClassName());
        assertTrue(amount.isFinishing());
        // 36.50 minus 10 leaves 26.50, and the store already holds it right after the click, with
        // no wait.
        assertEquals("26.50", Store.str(backend.store.user(1), "commission"));
        assertEquals("22.00", Store.str(backend.store.user(1), "success_commission"));

        WithdrawalDetailsActivity details = start(WithdrawalDetailsActivity.class, new Intent());
        waitShows(details, "10.00");
    }

    @Test
    public void amountMustBeGivenAboveZeroAndWithinTheCommission() {
        login(1);
        // Each case pairs an input with the toast it must give: empty, zero, and 50, which is over
        // the 36.50 limit.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"50", "可提现佣金不足"}};
        for (String[] c : cases) {
            // The limit comes from the "commission" extra, and each case gets a new screen.
            WithdrawalAmountActivity amount = start(WithdrawalAmountActivity.class, new Intent().putExtra("commission", "36.50"));
            ((EditText) amount.findViewById(R.id.et_amount)).setText(c[0]);
            click(root(amount), "确认提现");
            Waits.until(() -> c[1].equals(latestToast()));
            assertFalse(amount.isFinishing());
        }
        assertEquals("36.50", Store.str(backend.store.user(1), "commission"));
    }

    /** An amount typed over the selected old one is the amount withdrawn. */
    @Test
    public void anAmountTypedOverTheOldOneIsWithdrawn() {
        login(1);
        WithdrawalAmountActivity amount = start(WithdrawalAmountActivity.class, new Intent().putExtra("commission", "36.50"));
        EditText field = amount.findViewById(R.id.et_amount);
        field.setText("30");
        // the user selects the whole amount and types 12 over it
        field.getText().replace(0, 2, "12");
        assertEquals("12", field.getText().toString());
        click(root(amount), "确认提现");
        // 36.50 minus 12 gives 24.50; withdrawing the old 30 would have given 6.50.
        Waits.until(() -> "24.50".equals(Store.str(backend.store.user(1), "commission")));
    }
}
