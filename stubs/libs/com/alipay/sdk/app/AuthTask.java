/* Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which no registry serves here: authorises every sign-in, with an auth code and user id derived from the auth string. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers resultStatus "9000" and result
     * "success=true&result_code=200&auth_code=auth_code_<16 hex>&user_id=2088<12 digits>&alipay_open_id=<same id>",
     * where both values come from the SHA-256 of the auth string (UTF-8; null counts as "").
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        byte[] digest = sha256(authInfo == null ? "" : authInfo);
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            hex.append(String.format("%02x", digest[i] & 0xff));
        }
        long n = 0;
        for (int i = 8; i < 16; i++) {
            n = (n << 8) | (digest[i] & 0xff);
        }
        String userId = "2088" + String.format("%012d", (n & Long.MAX_VALUE) % 1000000000000L);
        String authCode = "auth_code_" + hex;

        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode
                + "&user_id=" + userId + "&alipay_open_id=" + userId);
        return result;
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
