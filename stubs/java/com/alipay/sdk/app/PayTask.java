/* Stand-in for the unserved Alipay SDK (com.alipay.sdk.app): only the members the app calls.
 * Billing is not here: every payment answers unpaid ("6001", cancelled by the user). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status every payment answers with: "6001", the payment was cancelled and nothing paid. */
    public static final String STATUS_CANCELLED = "6001";

    private static volatile String statusForTests;

    public PayTask(Activity activity) {
    }

    /**
     * Asks to pay {@code orderInfo}. Answers with "resultStatus" "6001" (not paid), "memo" and an
     * empty "result", unless a test set another status with {@link #setResultStatusForTests}.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo, showPayLoading and the activity are ignored here; the real PayTask sends the
        // order to Alipay and shows its payment page.
        String status = statusForTests != null ? statusForTests : STATUS_CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", STATUS_CANCELLED.equals(status) ? "支付服务不可用，未付款" : "");
        result.put("result", "");
        return result;
    }

    /** For tests only: the status later payments answer with; null restores "6001". */
    public static void setResultStatusForTests(String resultStatus) {
        statusForTests = resultStatus;
    }
}
