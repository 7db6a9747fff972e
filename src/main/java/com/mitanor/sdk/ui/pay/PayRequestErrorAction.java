/*
 * Error handler for createOrder's request chain: hides the page's loading indicator and reports
 * code 202 with the throwable's message through SdkContext.callback.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.sdk.SdkContext;

import rx.functions.Action1;

class PayRequestErrorAction implements Action1<Throwable> {


    final PaymentPage page;

    PayRequestErrorAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call(Throwable throwable) {
        page.hideLoading();
        SdkContext.callback.onError(202, throwable.getMessage());
    }
}
