// Stand-in for the Alipay SDK's PayTask: a billing stand-in. It charges nothing and answers "6001" (cancelled by the
// user) unless a test's own call to setTestResult chose another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer ("9000" paid); null restores "6001". */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and showLoading, which the Alipay SDK uses to pay and show loading.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "用户中途取消" : "");
        return result;
    }
}
