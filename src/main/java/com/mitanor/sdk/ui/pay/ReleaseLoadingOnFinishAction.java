/*
 * Completion action for the order query in onPayback; it hides the page's loading indicator when
 * that stream completes.
 */
package com.mitanor.sdk.ui.pay;

class ReleaseLoadingOnFinishAction implements rx.functions.Action0 {


    final PaymentPage page;

    ReleaseLoadingOnFinishAction(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public void call() {
        page.hideLoading();
    }
}
