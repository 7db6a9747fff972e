/*
 * Receives PayManager's result once PaymentPage.initViews registers it. On success it shows a
 * toast, closes the page and reports the order number with payInfo's transNo and ext, so payInfo
 * must be set; on failure it reports code 202 with the order number.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.common.utils.UI;
import com.mitanor.sdk.pay.PayManager;
import com.mitanor.sdk.sdk.SdkContext;

class PayResultListener implements PayManager.PayCallback {


    final PaymentPage page;

    PayResultListener(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void onPaySuccess(int resultCode) {
        UI.showToast(SdkContext.activity, "");
        page.finishPage();
        SdkContext.callback.onPay(page.orderNo, page.payInfo.transNo, page.payInfo.ext);
    }

    @Override
    public void onPayFailure(int errorCode, String message) {
        SdkContext.callback.onError(202, page.orderNo);
    }
}
