/*
 * Timer task that PaymentPage.launchPay schedules 20 seconds after loading a payment url in a
 * WebView; it acts only while neither SdkContext.hasGoWX nor hasGoAliWeb is set.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.sdk.SdkContext;

import java.util.TimerTask;

class PayTimeoutTask extends TimerTask {


    final PaymentPage page;

    PayTimeoutTask(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void run() {
        // 20秒过后如果还没有被回调 强制停止加载动画
        if (!SdkContext.hasGoWX && !SdkContext.hasGoAliWeb) {
            page.activity.context.runOnUiThread(new StopWebLoadingRunnable(this));
        }
    }
}
