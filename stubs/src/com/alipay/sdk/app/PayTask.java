// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not on a registry; no payment can be made here): every payment
// ends unpaid — cancelled by the user (resultStatus 6001), or 4000 for an empty order. Only a test may make it answer
// otherwise, by setting testAnswer from src/test; nothing in the app sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** Set only by tests: the answer to an order string. Null (always, in the app) means the user cancels. */
    public static volatile Function<String, Map<String, String>> testAnswer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Function<String, Map<String, String>> answer = testAnswer;
        if (answer != null) return answer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        boolean empty = orderInfo == null || orderInfo.trim().isEmpty();
        result.put("resultStatus", empty ? "4000" : "6001");
        result.put("memo", empty ? "订单信息为空" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
