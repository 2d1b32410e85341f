/*
 * Drives the profile screen for user 1. Picking an album image for the head changes the stored
 * avatar. On the nickname screen, an empty name is refused with a toast and a new name is saved; a
 * fresh profile screen then shows that name.
 */
package com.norvevia.sellauction.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.mine.ProfileTest;

import org.junit.Test;

public class MyInfoActivityTest extends ProfileTest {

    @Test
    public void avatarAndNicknameAreSaved() throws Exception {
        login(1);
        MyInfoActivity info = start(MyInfoActivity.class, new Intent());
        Waits.until(() -> shows(root(info), "拍友小王"));
        JsonObject user = backend.store.user(1);
        pickFromAlbum(info, info.findViewById(R.id.ll_head));
        // Once the upload completes, the stored avatar becomes a key that starts with
        // "sell_android_".
        Waits.until(() -> user.get("avatar").getAsString().startsWith("sell_android_"));
        assertTrue(backend.requests.contains("getQiniutoken"));

        tap(info.findViewById(R.id.ll_nickname));
        UpdateNicknameActivity nickname = next(UpdateNicknameActivity.class);
        // Clearing the field first shows that an empty nickname is refused with a toast before any
        // save.
        type(nickname, R.id.et_nickname, "");
        tap(root(nickname), "保存");
        assertEquals("请输入昵称", latestToast());
        type(nickname, R.id.et_nickname, "小王拍拍");
        tap(root(nickname), "保存");
        Waits.until(nickname::isFinishing);
        assertEquals("小王拍拍", user.get("nickname").getAsString());
        // A new profile screen loads the name again, so seeing it there shows that the saved value
        // comes back from the store.
        MyInfoActivity again = start(MyInfoActivity.class, new Intent());
        Waits.until(() -> shows(root(again), "小王拍拍"));
    }
}
