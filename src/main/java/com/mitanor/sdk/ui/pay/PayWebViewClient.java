package com.mitanor.sdk.ui.pay;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitanor.sdk.common.utils.ActivityUtils;

class PayWebViewClient extends WebViewClient {


    final PaymentPage page;

    PayWebViewClient(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading is shown for every url; only the weixin branch hides it again here, while the
        // alipays and default branches leave it for the page's other handlers.
        page.showLoading();
        boolean result = true;
        if (url.contains("weixin://")) {
            page.hideLoading();
            ActivityUtils.callWeixinPay(page.activity.context, url);
        } else if (url.contains("alipays://")) {
            ActivityUtils.callAliPay(page.activity.context, url);
        } else {
            result = super.shouldOverrideUrlLoading(view, url);
        }

        return result;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling refuses the page that has the certificate error instead of continuing to load
        // it.
        sslErrorHandler.cancel();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
