/*
 * Tests the centre that shows ID and bank card status, reached from the main screen's personal
 * centre tab, and its refusal to route to card binding before real-name verification. Both tests
 * seed or log in user 1. They then tap rows and read the intent of the screen ARouter was last
 * asked for.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.mine.authentication.AuthenticationCenterSuccessActivity;
import com.norvevia.sellauction.ui.mine.authentication.BankCardBindingActivity;
import com.norvevia.sellauction.ui.mine.authentication.CertificationNowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuthenticationCenterActivityTest extends ProfileTest {

    @Test
    public void personalCentreOpensTheStatusOfIdAndCard() {
        login(1);
        // The fragment_tag_key extra opens the main screen straight on the personal centre tab.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_tag_key", "tab_personal_center"));
        waitShows(root(main), "鉴权中心");
        tap(root(main), "鉴权中心");
        AuthenticationCenterActivity centre = next(AuthenticationCenterActivity.class);
        waitShows(root(centre), "已认证");
        tap(root(centre), "未认证");
        Intent bind = routed();
        assertEquals(BankCardBindingActivity.class.getName(), bind.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing type extra fails this check just like a wrong
        // one.
        assertEquals(1, bind.getIntExtra("type", 0));
        tap(root(centre), "已认证");
        assertEquals(AuthenticationCenterSuccessActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void cardNeedsTheRealNameFirst() {
        // With is_shiming set to 0 before login, the centre shows 未实名, and the card row gives a
        // toast instead of routing.
        backend.store.user(1).addProperty("is_shiming", 0);
        login(1);
        AuthenticationCenterActivity centre = start(AuthenticationCenterActivity.class, new Intent());
        waitShows(root(centre), "未实名");
        tap(root(centre), "未认证");
        assertEquals("未实名认证", latestToast());
        tap(root(centre), "未实名");
        // The 未实名 row leads to the real-name verification screen.
        assertEquals(CertificationNowActivity.class.getName(), routed().getComponent().getClassName());
    }
}
