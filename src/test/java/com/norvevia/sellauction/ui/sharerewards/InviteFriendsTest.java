/*
 * Checks the invitee screens reached from the rewards tab: the user's invitee list and its name
 * search, a friend's own invitees and details, and the invitation poster. Each test reaches the
 * list through friends(). It then takes the Intent the list started and starts that screen itself,
 * so extras such as invitationCode and poster are checked on the way. The poster test grants
 * storage permissions and mounts external storage before saving, and then looks for the saved file
 * on disk.
 */
package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class InviteFriendsTest extends RewardsAppTest {

    /**
     * Opens the list from the tab and waits for the first friend's row before handing the screen
     * over.
     */
    private InviteFriendsActivity friends() {
        InviteFriendsActivity friends = open(rewardsTab(), "邀请列表", InviteFriendsActivity.class);
        waitShows(friends, "好友甲");
        return friends;
    }

    /** The user's invitees, then a search by name. */
    @Test
    public void invitedFriendsAndSearch() {
        InviteFriendsActivity friends = friends();
        // The user's own name loads apart from the list rows, so it gets its own wait.
        waitShows(friends, "样例用户");
        // Besides the second friend, the screen shows counts of 2 and 1.
        for (String text : new String[]{"好友乙", "2人", "1个人员"}) {
            assertTrue(text, shows(root(friends), text));
        }
        EditText keyword = friends.findViewById(R.id.et_keyword);
        keyword.setText("乙");
        // Fires the keyboard's search action, as pressing search on the soft keyboard would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Waits.until(() -> !shows(root(friends), "好友甲"));
        assertTrue(shows(root(friends), "好友乙"));
    }

    /** A friend's own invitees. */
    @Test
    public void friendsInvitees() {
        InviteFriendsActivity friends = friends();
        clickRow(friends, "好友甲");
        Intent intent = started(friends);
        // The tapped row passes the friend's invitation code, and the second screen started with
        // it lists that friend's invitees.
        assertEquals("100901", intent.getStringExtra("invitationCode"));
        waitShows(start(InviteFriendsSecondActivity.class, intent), "好友丙");
    }

    /** A friend's details, from the avatar. */
    @Test
    public void friendsDetails() {
        InviteFriendsActivity friends = friends();
        View row = find(root(friends), "好友甲");
        ((View) row.getParent()).findViewById(R.id.iv_head).performClick();
        InviteFriendsDetailsActivity details = start(InviteFriendsDetailsActivity.class, started(friends));
        waitShows(details, "100901");
        assertTrue(shows(root(details), "好友甲"));
    }

    /** The poster's link is copied and the poster saved. */
    @Test
    public void posterLinkCopiedAndPosterSaved() {
        InviteFriendsActivity friends = friends();
        waitShows(friends, "样例用户"); // the poster opens once the user's info is there
        friends.findViewById(R.id.tv_add_friends).performClick();
        Intent intent = started(friends);
        // The expected poster URL is built on the fake backend's own address.
        String poster = backend.url() + "img/poster/100001.png";
        assertEquals(poster, intent.getStringExtra("poster"));

        ExclusivePostersActivity posters = start(ExclusivePostersActivity.class, intent);
        share(posters, R.id.tv_copy_link);
        Waits.until(() -> "复制成功".equals(latestToast()));
        ClipboardManager clipboard = (ClipboardManager) posters.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(poster, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // These are set up so the save can write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        share(start(ExclusivePostersActivity.class, intent), R.id.tv_save_img);
        Waits.until(() -> "保存成功".equals(latestToast()));
        // Any file in the folder named here under external storage counts as the saved poster.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "皆拍").listFiles();
        assertFalse(saved == null || saved.length == 0);
    }

    private static void share(ExclusivePostersActivity posters, int option) {
        // A long press on the poster opens the options dialog, whose option view is then clicked
        // by its id.
        posters.findViewById(R.id.iv_poster).performLongClick();
        Waits.until(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(option).performClick();
        Waits.until(() -> true);
    }
}
