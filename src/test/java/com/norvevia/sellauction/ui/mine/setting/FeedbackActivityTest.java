/*
 * Checks the feedback screen for user 1. The first test picks a feedback type, types content, adds
 * one album picture and submits, then reads the stored "feedback" rows to check the type, text,
 * phone and image count. The second test checks the content and phone validation toasts and
 * confirms that no row is stored.
 */
package com.norvevia.sellauction.ui.mine.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.mine.ProfileTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivityTest extends ProfileTest {

    @Test
    public void feedbackWithAScreenshotIsStored() throws Exception {
        login(1);
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // The screen sends getQiniutoken when it starts, and the test waits for that request
        // before touching any view.
        Waits.until(() -> backend.requests.contains("getQiniutoken"));
        tap(root(feedback), "优化建议");
        type(feedback, R.id.et_content, "订单页打开很慢");
        pickFromAlbum(feedback, feedback.findViewById(R.id.ll_select_img));
        // The thumbnail view may not exist until the picked image is handled, so the null check
        // must run before isShown.
        Waits.until(() -> feedback.findViewById(R.id.iv_select_img) != null
                && feedback.findViewById(R.id.iv_select_img).isShown());
        tap(root(feedback), "提交");
        // isFinishing turns true once the submission succeeds and the screen closes, so the table
        // is read only after that.
        Waits.until(feedback::isFinishing);
        // The ArrayList::new argument lets the table be read even when nothing has been stored, as
        // the second test relies on.
        List<JsonObject> stored = backend.store.table("feedback", ArrayList::new);
        JsonObject f = stored.get(0);
        assertEquals("优化建议", f.get("type").getAsString());
        assertEquals("订单页打开很慢", f.get("contents").getAsString());
        // The phone field was left empty, so the stored mobile is expected to be the logged-in
        // user 1's number.
        assertEquals("13800000001", f.get("mobile").getAsString());
        assertEquals(1, f.getAsJsonArray("img").size());
    }

    @Test
    public void contentAndPhoneAreChecked() {
        login(1);
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // A one-character text still draws the "enter feedback content" toast, so the content
        // check rejects it as well as an empty field.
        type(feedback, R.id.et_content, "慢");
        tap(root(feedback), "提交");
        assertEquals("请输入反馈内容", latestToast());
        // the submit button takes one tap a second: a new screen for the next one
        FeedbackActivity again = start(FeedbackActivity.class, new Intent());
        type(again, R.id.et_content, "订单页打开很慢");
        // The content now passes, so "12345" reaches the phone check, which rejects it as a
        // malformed number.
        type(again, R.id.et_input_phone, "12345");
        tap(root(again), "提交");
        assertEquals("手机号码有误", latestToast());
        // Neither rejected attempt writes a feedback row.
        assertEquals(0, backend.store.table("feedback", ArrayList::new).size());
    }
}
