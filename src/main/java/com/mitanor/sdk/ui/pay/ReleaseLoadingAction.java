/*
 * Completion action for requestPayment's chain; it hides the page's loading indicator once the
 * request stream completes.
 */
package com.mitanor.sdk.ui.pay;

import rx.functions.Action0;

class ReleaseLoadingAction implements Action0 {


    final PaymentPage page;

    ReleaseLoadingAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call() {
        page.hideLoading();
    }
}
