// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing stand-in. No payment can be made here, so every
// order ends the way Alipay reports a payment the user backed out of: resultStatus 6001 (user cancelled), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String USER_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Answers the order string with the user-cancelled result; nothing is charged. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return USER_CANCELLED;
    }
}
