/*
 * Tests the coupon list: claiming a coupon directly, redeeming one with a code through a dialog,
 * the refusal of a wrong or empty code, two claims in flight at once, and the claimed coupon
 * showing in the user's own list. openDiscounts logs in user 1 and waits for the first coupon
 * before any test clicks. redeem drives the code dialog. The h1000dp qualifier gives a tall screen
 * so the lower rows are laid out and visible.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Claiming coupons (directly or with a code) and the user's own coupons. */
@Config(qualifiers = "h1000dp")
public class DiscountsActivityTest extends AppTest {

    /**
     * Every test begins here, and rows can be found only after the wait for 满100减10元 succeeds.
     */
    private View openDiscounts() {
        login(1);
        View root = start(DiscountsActivity.class, new Intent()).getWindow().getDecorView();
        Waits.until(() -> shows(root, "满100减10元"));
        return root;
    }

    /**
     * Opens the code dialog from the list's 兑换 button, fills code_ed and confirms; the code is
     * passed as given, so an empty one reaches the dialog's own check.
     */
    private void redeem(View root, String code) {
        click(root, "兑换");
        View dialog = latestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.code_ed)).setText(code);
        click(dialog, "确定");
    }

    @Test
    public void claimsCoupon() {
        View root = openDiscounts();
        assertTrue(shows(root, "8.5") && shows(root, "领取后30日内有效"));
        click(root, "领取");
        Waits.until(() -> "领取成功".equals(latestToast()));
        Waits.until(() -> shows(root, "已领取"));
    }

    @Test
    public void redeemsCouponCode() {
        View root = openDiscounts();
        redeem(root, "VIP2026");
        Waits.until(() -> "领取成功".equals(latestToast()));
        // The backend's request log must include duihuan, showing the toast came from the redeem
        // request.
        assertTrue(backend.requests.contains("duihuan"));
    }

    @Test
    public void wrongCodeOffersCustomerService() {
        View root = openDiscounts();
        redeem(root, "NOPE");
        // A refused code opens a second dialog pointing to customer service, which is cancelled
        // before the list is used again.
        Waits.until(() -> shows(latestDialog().getWindow().getDecorView(), "兑换码无效，如需兑换码请联系客服"));
        click(latestDialog().getWindow().getDecorView(), "取消");
        // a claim after the refused code marks the claimed coupon's own row
        click(row(root, "满100减10元"), "领取");
        Waits.until(() -> shows(row(root, "满100减10元"), "已领取"));
        assertTrue(shows(row(root, "会员专享50元券"), "兑换"));
        // An empty code is met with the 请输入兑换码 toast.
        redeem(root, "");
        Waits.until(() -> "请输入兑换码".equals(latestToast()));
    }

    @Test
    public void twoCouponsTappedBeforeEitherReplyAreBothClaimed() {
        View root = openDiscounts();
        View first = row(root, "满100减10元").findViewById(R.id.is_get);
        View second = row(root, "全场8.5折").findViewById(R.id.is_get);
        // both taps go out before the main looper runs either reply
        first.performClick();
        second.performClick();
        // Both rows must end as 已领取, so the reply to one claim must not leave the other row
        // unmarked.
        Waits.until(() -> shows(row(root, "满100减10元"), "已领取") && shows(row(root, "全场8.5折"), "已领取"));
    }

    @Test
    public void claimedCouponIsInMyCoupons() {
        click(openDiscounts(), "领取");
        Waits.until(() -> "领取成功".equals(latestToast()));
        MyDiscountsActivity mine = start(MyDiscountsActivity.class, new Intent());
        View root = mine.getWindow().getDecorView();
        Waits.until(() -> shows(root, "满100减10元"));
        // Only the claimed coupon is listed, with its validity range; the unclaimed 全场8.5折 must be
        // absent.
        assertTrue(shows(root, "2026-12-01/2027-06-30") && !shows(root, "全场8.5折"));
        click(root, "去使用");
        Intent home = started(mine);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // 去使用 sends the user back to the main screen with the flag extra 回到首页.
        assertEquals("回到首页", home.getStringExtra("flag"));
    }
}
