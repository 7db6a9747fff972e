/*
 * Routes clicks on the payment page's buttons by comparing the clicked view id with the ids
 * PaymentPage resolved in initViews. Each branch logs an event through SdkStatic and then either
 * opens a page for a result, requests a payment url or creates an order.
 */
package com.mitanor.sdk.ui.pay;

import android.view.View;

import com.mitanor.sdk.common.utils.UI;
import com.mitanor.sdk.sdk.SdkStatic;

class PayChannelClickListener implements View.OnClickListener {

    final PaymentPage page;

    PayChannelClickListener(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void onClick(View v) {
        // A click rejected by UI.isFastClick is dropped entirely, so no event is logged and no
        // request starts.
        if (!UI.isFastClick()) {
            if (v.getId() == page.realNameButtonId) {
                SdkStatic.onEvent("pay_realname", "");
                page.openPageForResult(2024);
            } else if (v.getId() == page.weixinWebButtonId) {
                SdkStatic.onEvent("pay_weixin", "");
                page.requestPayment("");
            } else if (v.getId() == page.alipayWebButtonId) {
                SdkStatic.onEvent("pay_alipay", "");
                page.requestPayment("");
            } else if (v.getId() == page.alipayButtonId) {
                SdkStatic.onEvent("pay_alipay", "");
                page.createOrder();
            }
        }
    }
}
