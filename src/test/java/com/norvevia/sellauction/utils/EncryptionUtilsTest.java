package com.norvevia.sellauction.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norvevia.sellauction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Passwords travel as encryptToSHA(MD5(x)); the numeric ids that the code names stay pinned. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionUtilsTest {

    @Test
    public void passwordIsSha1OfLowercaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptionUtils.MD5("123456"));
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", EncryptionUtils.encryptToSHA("123456"));
        assertEquals(EncryptionUtils.encryptToSHA("e10adc3949ba59abbe56e057f20f883e"),
                EncryptionUtils.encryptToSHA(EncryptionUtils.MD5("123456")));
    }

    @Test
    public void pinnedIdsResolveInTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(2131689563, R.string.app_name);
        assertEquals(0x7f0905d9, R.id.tv_user_name);
        assertEquals("tv_user_name", context.getResources().getResourceEntryName(0x7f0905d9));
        assertEquals(context.getString(R.string.app_name), context.getString(2131689563));
    }
}
