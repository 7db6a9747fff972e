/*
 * Runs on the UI thread after the payment timeout: clears the page's tip, hides loading, and stops
 * and drops the payment WebView if the page still holds one.
 */
package com.mitanor.sdk.ui.pay;

class StopWebLoadingRunnable implements Runnable {


    final PayTimeoutTask timerTask;

    StopWebLoadingRunnable(PayTimeoutTask task) {
        this.timerTask = task;
    }

    @Override
    public void run() {
        timerTask.page.setTip("");
        timerTask.page.hideLoading();
        if (timerTask.page.webView != null) {
            timerTask.page.webView.stopLoading();
            // Clearing the field means a later timeout skips the stop and the page holds no
            // WebView.
            timerTask.page.webView = null;
        }
    }
}
