package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing, not rebuilt). pay answers
 * unpaid: resultStatus 6001, the status Alipay gives when the user cancels.
 */
public class PayTask {

    /**
     * Only tests may set this; while false every payment is answered unpaid.
     */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};result={" + orderInfo + "&success=\"true\"};memo={}";
        }
        return "resultStatus={6001};result={};memo={用户中途取消}";
    }
}
