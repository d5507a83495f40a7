// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. Billing is not
// rebuilt: every payment answers "6001" (the user cancelled); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatusForTest = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next payments answer. */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus;
    }

    /**
     * This stub ignores orderInfo and returns at once, while the SDK's call blocks until the
     * payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatusForTest);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
