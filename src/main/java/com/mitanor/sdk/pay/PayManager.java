/*
 * Runs AppPay.pay on the caller's thread and reports its boolean outcome to one static callback.
 */
package com.mitanor.sdk.pay;

import android.app.Activity;

import billing.AppPay;

/**
 * 注释 原生支付: pays an order through the pay SDK and tells the callback.
 */
public class PayManager {
    public interface PayCallback {
        void onPaySuccess(int resultCode);

        void onPayFailure(int errorCode, String message);
    }

    /**
     * One callback serves every pay; setCallback must run before pay, which calls it directly.
     * Success reports 0, failure code 1.
     */
    private static PayCallback callback;

    public static void setCallback(PayCallback payCallback) {
        callback = payCallback;
    }

    public static void pay(Activity activity, String orderInfo) {
        if (AppPay.pay(activity, orderInfo)) {
            callback.onPaySuccess(0);
        } else {
            callback.onPayFailure(1, "unpaid");
        }
    }
}
