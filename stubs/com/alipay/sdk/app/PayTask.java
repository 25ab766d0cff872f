package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (its cashier cannot be had): payV2 takes the order string
 * and answers as a user who left the cashier unpaid, status "6001" (cancelled). Only a test's own
 * call of setAnswer gives another status. An empty order answers "4000" (order failed).
 */
public class PayTask {
    private static String answer = "6001";
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status the next payments answer ("9000" paid).
     */
    public static synchronized void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    /**
     * The order string of the last payment.
     */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * No cashier opens and showLoading is ignored; the SDK's payV2 shows its cashier.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = orderInfo == null || orderInfo.isEmpty() ? "4000" : answer;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "4000".equals(status) ? "订单支付失败" : "用户中途取消");
        return result;
    }
}
