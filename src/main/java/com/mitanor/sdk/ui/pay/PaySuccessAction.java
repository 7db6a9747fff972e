/*
 * Success handler for the order query in onPayback: hides loading and, when a payback target is
 * registered in SdkContext, calls its onPaySuccess, which on PaymentPage closes the page and
 * reports the order.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.sdk.SdkContext;

import rx.functions.Action1;

class PaySuccessAction implements Action1<Void> {


    final PaymentPage page;

    PaySuccessAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call(Void aVoid) {
        page.hideLoading();
        if (SdkContext.payback != null) {
            SdkContext.payback.onPaySuccess();
        }
    }
}
