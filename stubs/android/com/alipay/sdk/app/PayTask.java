package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK (not rebuilt; Alipay is not installed here): every payment
 * comes back unpaid with Alipay's "user cancelled" status 6001, never 9000.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={Alipay is not installed, the order is unpaid};result={}";
    }
}
