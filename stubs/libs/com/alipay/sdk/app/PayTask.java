/* Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which no registry serves here: no cashier exists, so every payment ends unpaid with the user-cancelled result. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers resultStatus "6001" (cancelled), a memo and an empty result; the order is not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment cancelled: the Alipay cashier is not available here");
        result.put("result", "");
        return result;
    }
}
