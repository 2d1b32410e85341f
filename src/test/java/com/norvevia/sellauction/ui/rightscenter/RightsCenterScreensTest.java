/*
 * Drives the rights-center screens end to end against the fake backend, logged in as user 1, who
 * starts with 120 points. Each test starts a screen from an Intent, waits for text the backend
 * sends, taps views by their text, and then checks the toast, the Intent the app routed to and the
 * points kept in backend.store. Redeeming reads the card type from the "types" extra. Transferring
 * fills the form through fill and then asks for a code. Worked numbers: a 100-point card leaves
 * 20, a 200-point card is refused at 120, and a 30-point transfer leaves 90 and gives the other
 * user 30.
 */
package com.norvevia.sellauction.ui.rightscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.web.WebContentActivity;

import org.junit.Test;

/** Redeeming a card, points history, how to earn points, transferring points. */
public class RightsCenterScreensTest extends AppTest {

    /**
     * Reads the balance as the string under "integral" in the store, so assertions compare text
     * such as "20", not numbers.
     */
    private String points(int user) {
        return backend.store.user(user).get("integral").getAsString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void redeemsCardForPoints() {
        login(1);
        View root = root(start(ExchangeCardActivity.class, new Intent().putExtra("types", 1)));
        Waits.until(() -> shows(root, "100积分"));
        assertTrue(shows(root, "提额卡") && shows(root, "365天"));
        click(root, "立即兑换");
        // The confirmation is a dialog with its own window, so its text is searched from the
        // latest dialog's decor view rather than the activity's.
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "兑换该权益卡将消耗100积分"));
        click(dialog, "确定");
        Intent success = routed();
        assertEquals("兑换成功", latestToast());
        // 120 points minus the card's 100 leaves 20.
        assertEquals("20", points(1));
        assertEquals(1, success.getIntExtra("position", -1));
        assertTrue(shows(root(start(ExchangeCardSuccessActivity.class, success)), "提额卡"));
    }

    @Test
    public void redeemWithTooFewPointsIsRefused() {
        login(1);
        // Card type 2 costs 200 points, more than the 120 the user holds.
        View root = root(start(ExchangeCardActivity.class, new Intent().putExtra("types", 2)));
        Waits.until(() -> shows(root, "200积分"));
        click(root, "立即兑换");
        click(latestDialog().getWindow().getDecorView(), "确定");
        // The refusal toast arrives after the request, so it is waited for, and the balance must
        // still read 120 afterwards.
        Waits.until(() -> "积分不足".equals(latestToast()));
        assertEquals("120", points(1));
    }

    @Test
    public void showsPointsHistory() {
        login(1);
        View root = root(start(PointsRecordedActivity.class, new Intent()));
        Waits.until(() -> shows(root, "新人奖励"));
        assertTrue(shows(root, "+120") && shows(root, "剩余积分：120"));
        Waits.until(() -> find(root, "120") != null);
    }

    @Test
    public void opensHowToEarnPoints() {
        login(1);
        View root = root(start(RightsCenterGetPointsActivity.class, new Intent()));
        Waits.until(() -> shows(root, "每日签到领积分"));
        click(root, "查看详情");
        Intent web = routed();
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("每日签到领积分", web.getStringExtra("contentTitle"));
    }

    /**
     * Opens a fresh transfer screen and fills every field but the code, which each test enters
     * itself or leaves empty.
     */
    private TransferPointsActivity fill(String points, String phone) {
        TransferPointsActivity activity = start(TransferPointsActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_transfer_points)).setText(points);
        ((EditText) activity.findViewById(R.id.et_partner_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_id_number)).setText("110101199003071234");
        return activity;
    }

    @Test
    public void transfersPointsToAnotherUser() {
        login(1);
        // The recipient must exist in the store before the transfer; its id is kept so its points
        // can be read afterwards.
        int other = backend.store.register("13900000002").get("id").getAsInt();
        TransferPointsActivity activity = fill("30", "13900000002");
        click(root(activity), "获取验证码");
        Waits.until(() -> shows(root(activity), "s后再次获取"));
        ((EditText) activity.findViewById(R.id.et_code)).setText(backend.store.smsCodes.get("13800000001"));
        click(root(activity), "确认转让");
        Waits.until(activity::isFinishing);
        assertEquals("转让成功", latestToast());
        assertEquals("90", points(1));
        assertEquals("30", points(other));
        View mine = root(start(PointsRecordedActivity.class, new Intent()));
        Waits.until(() -> shows(mine, "积分转让") && shows(mine, "-30"));
        ((View) find(mine, "积分转让").getParent()).performClick();
        Waits.until(() -> shows(mine, "姓名：李四") && shows(mine, "身份证号：110"));
        login(other);
        View theirs = root(start(PointsRecordedActivity.class, new Intent()));
        Waits.until(() -> shows(theirs, "收到样例用户转让的积分") && shows(theirs, "+30"));
    }

    @Test
    public void transferChecksItsFields() {
        login(1);
        backend.store.register("13900000002");
        TransferPointsActivity activity = fill("", "13900000002");
        click(root(activity), "确认转让");
        // The empty amount's toast is checked at once, with no wait, unlike the wrong code's toast
        // further down.
        assertEquals("请输入转让积分数量", latestToast());
        activity.finish();
        TransferPointsActivity bad = fill("30", "1390000");
        click(root(bad), "确认转让");
        assertEquals("手机号格式有误", latestToast());
        bad.finish();
        TransferPointsActivity wrong = fill("30", "13900000002");
        ((EditText) wrong.findViewById(R.id.et_code)).setText("000000");
        click(root(wrong), "确认转让");
        // A wrong code is refused by the backend, so this toast needs a wait; the screen stays
        // open and no points move.
        Waits.until(() -> "验证码错误".equals(latestToast()));
        assertFalse(wrong.isFinishing());
        assertEquals("120", points(1));
    }
}
