/*
 * Completion action for createOrder's chain; it hides the loading indicator when that stream
 * completes without error.
 */
package com.mitanor.sdk.ui.pay;

class ReleaseLoadingOnCompleteAction implements rx.functions.Action0 {


    final PaymentPage page;

    ReleaseLoadingOnCompleteAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call() {
        page.hideLoading();
    }
}
