/*
 * Success handler for requestPayment: stores the returned order number on the page, hides loading,
 * and passes the url to launchPay for an app handoff or a WebView.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.data.model.RePayInfo;

import rx.functions.Action1;

class PayUrlAction implements Action1<RePayInfo> {


    final PaymentPage page;

    PayUrlAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call(RePayInfo data) {
        page.orderNo = data.order;
        page.hideLoading();
        page.launchPay(data.url, "");
    }
}
