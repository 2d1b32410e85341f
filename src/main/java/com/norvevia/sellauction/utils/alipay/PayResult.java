/*
 * Copies the resultStatus, result and memo entries from the SDK's result map into fields. Other
 * keys are ignored, and missing ones stay null.
 */
package com.norvevia.sellauction.utils.alipay;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果：resultStatus（9000 成功，8000 处理中，4000 失败，6001 取消，6002 网络错误），
 * result（支付结果明细）、memo
 */
public class PayResult implements Serializable {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * rawResult must not be null, since its entry set is iterated directly; TextUtils.equals also
     * tolerates null keys.
     */
    public PayResult(Map<String, String> rawResult) {
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
