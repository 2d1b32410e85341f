/*
 * Walks RealNameRegistrationActivity through one form session: the camera capture that fills the
 * face photo, the SMS code request with its countdown, and the local checks on real name and ID
 * number. The camera photo is supplied by registering JPEG bytes at the output Uri the screen
 * passed to the capture intent. Both refusals come from the screen itself, so the backend request
 * log ends up holding only the code request.
 */
package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

public class RealNameRegistrationActivityTest extends AccountScreens {

    @Test
    public void realNameFormTakesAPhotoSendsACodeAndChecksTheId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealNameRegistrationActivity screen = open(RealNameRegistrationActivity.class, new Intent());
        View form = screen.getWindow().getDecorView();
        // the screen opens the camera at once; the camera writes its photo where it was asked to
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Compresses a real 64x64 bitmap to JPEG at quality 90 so the screen has decodable bytes
        // to load at the output Uri.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(jpeg.toByteArray()));
        // The bytes are registered before the result is delivered because the OK result is what
        // leads the screen to read the photo from that Uri.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ImageView photo = form.findViewById(R.id.iv_face_distinguish);
        // The placeholder is captured before waiting, so a change of drawable shows that the
        // captured photo was loaded.
        Drawable placeholder = photo.getDrawable();
        Waits.until(() -> photo.getDrawable() != placeholder);

        type(form, R.id.et_phone, "13900000004");
        tap(form, "获取验证码");
        Waits.until(() -> shows(form, "s后再次获取"));
        assertEquals("已发送验证码到您的手机，请注意查收", latestToast());
        assertNotNull(smsCode("13900000004"));
        type(form, R.id.et_code, "123456");
        tap(form, "立即注册");
        // The phone number and code are filled in, but the empty name still stops the form before
        // anything is sent.
        assertEquals("真实姓名不能为空", latestToast());
        type(form, R.id.et_real_name, "张三");
        type(form, R.id.et_id_card, "110105194912310021");
        tapAgain(form, "立即注册");
        // The given ID number is refused by the screen's format check.
        assertEquals("身份ID格式有误", latestToast());
        // Only the code request reached the backend, which confirms both refusals were local.
        assertEquals(Collections.singletonList("apploginverifyCode"), backend.requests);
    }
}
