/*
 * Tests the settings screen: its header, the screens its menu rows route to, the update check, and
 * logging out. Logout is confirmed in a dialog. Afterwards the stored userId, the in-memory user
 * and a freshly opened personal centre tab all show that no one is logged in.
 */
package com.norvevia.sellauction.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.mine.accountsecurity.AccountSecurityActivity;
import com.norvevia.sellauction.ui.mine.setting.FeedbackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends ProfileTest {

    @Test
    public void menuOpensItsScreensAndChecksForUpdates() {
        login(1);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        View root = root(setting);
        // The user's nickname appears once the screen has loaded the account.
        Waits.until(() -> shows(root, "拍友小王"));
        // The phone is shown masked, with its middle four digits starred.
        assertTrue(shows(root, "138****0001"));
        assertTrue(shows(root, "当前版本：1.0"));
        tap(root, "账号与安全");
        assertEquals(AccountSecurityActivity.class.getName(), routed().getComponent().getClassName());
        tap(root, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), routed().getComponent().getClassName());
        tap(root, "检查更新");
        // The update check answers with a toast when no newer version exists.
        Waits.until(() -> "当前已是最新版本".equals(latestToast()));
    }

    @Test
    public void logoutClearsTheUser() {
        login(1);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        tap(root(setting), "退出登录");
        tap(latestDialog().getWindow().getDecorView(), "退出");
        assertTrue(setting.isFinishing());
        // userId must be stored as 0; the default of -1 would reveal a removed key.
        assertEquals(0, SharedPreferencesHelper.getInstance().getInt("userId", -1));
        // The in-memory user keeps no phone number after logout.
        assertNull(UserInfoManager.getUser().authMobile);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_tag_key", "tab_personal_center"));
        // A fresh main screen on the personal centre tab shows the logged-out label.
        Waits.until(() -> shows(root(main), "未登录"));
    }
}
