/*
 * Success handler for createOrder: records the returned order number on the page so later result
 * callbacks can report it, hides loading, then hands the payment url to PayManager.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.data.model.RePayInfo;
import com.mitanor.sdk.pay.PayManager;

import rx.functions.Action1;

class PayOrderAction implements Action1<RePayInfo> {


    final PaymentPage page;

    PayOrderAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call(RePayInfo data) {
        page.orderNo = data.order;
        page.hideLoading();
        PayManager.pay(page.activity.context, data.url);
    }
}
