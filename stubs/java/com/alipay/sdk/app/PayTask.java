// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's calls. Billing: never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** There is no Alipay here, so every payment ends as cancelled by the user (resultStatus 6001). */
public class PayTask {
    private static final String CANCELLED = "6001";
    private static final String MEMO = "用户取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }

    /** The same answer as payV2, as "resultStatus={…};memo={…};result={…}". */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + CANCELLED + "};memo={" + MEMO + "};result={}";
    }
}
