/*
 * Extends the pay result parser to split the result string into name=value pairs and keep four of
 * them as fields. Parsing happens once in the constructor, after the superclass has filled
 * resultStatus, result and memo. getUserId falls back to the open id when user_id is absent or
 * empty.
 */
package com.norvevia.sellauction.utils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 AuthTask.authV2 返回结果，resultStatus、result、memo 同 PayResult。
 * resultStatus 为 9000 且 resultCode 为 200 时授权成功；result 形如
 * success=true&result_code=200&auth_code=xxx&user_id=2088xxx&alipay_open_id=xxx，
 * 从中取出 auth_code、result_code、user_id、alipay_open_id。
 * 会作为页面参数（Serializable）和接口参数（Gson，字段名即 JSON 键）传递。
 */
public class AuthResult extends PayResult {

    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    /**
     * @param removeBrackets 值两边带双引号时是否去掉（部分版本 SDK 返回 auth_code="xxx"）
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        if (TextUtils.isEmpty(getResult())) {
            return;
        }
        // Each pair splits at its first '=', so values may contain '='. Pairs with no '=' or with
        // an empty name are skipped, and a repeated name keeps its last value.
        for (String pair : getResult().split("&")) {
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String name = pair.substring(0, index).trim();
            String value = getValue(pair.substring(index + 1), removeBrackets);
            if ("alipay_open_id".equals(name)) {
                alipayOpenId = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            } else if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("user_id".equals(name)) {
                userId = value;
            }
        }
    }

    private String getValue(String value, boolean removeBrackets) {
        // Quotes are stripped only when both ends carry one, so "abc" becomes abc; a lone quote is
        // left as it is.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * 支付宝用户 id（user_id）；新版接口只返回 alipay_open_id 时用它代替
     */
    public String getUserId() {
        return TextUtils.isEmpty(userId) ? alipayOpenId : userId;
    }
}
