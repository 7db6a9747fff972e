/*
 * Single activity that hosts the SDK's pages. onCreate registers it with UiWindowHelper and, for
 * ACTION_PAY, first fetches the pay channels, caches them, and only then builds PaymentPage and
 * calls onStart; any other action finishes it at once. onDestroy unregisters it, and onRestart
 * hands control to SdkContext.payback.
 */
package com.mitanor.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mitanor.sdk.common.utils.RxUtils;
import com.mitanor.sdk.common.utils.UI;
import com.mitanor.sdk.data.Cache;
import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.client.ApiClient;
import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.PayChannel;
import com.mitanor.sdk.sdk.SdkContext;
import com.mitanor.sdk.sdk.SdkKey;
import com.mitanor.sdk.ui.pay.PaymentPage;
import com.mitanor.sdk.ui.window.UiWindowHelper;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 注释 sdk 页面宿主: shows the page that the intent's KEY_ACTION names.
 */
public class HostActivity extends Activity {
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        UiWindowHelper.add(this);
        // A missing action reads as -1, which matches no page, so a start without extras finishes.
        if (getIntent().getIntExtra(SdkKey.KEY_ACTION, -1) == SdkKey.ACTION_PAY) {
            // 支付页面 reads the pay channels from the cache
            ApiClient.getPayChannels(1)
                    .map(new Func1<Response<PayChannel>, PayChannel>() {
                        @Override
                        public PayChannel call(Response<PayChannel> response) {
                            return ResponseUtils.unwrap(response);
                        }
                    })
                    .compose(RxUtils.<PayChannel>mainAsync())
                    .subscribe(new Action1<PayChannel>() {
                        @Override
                        public void call(PayChannel payChannel) {
                            // The cache is filled before the page is built, so the page finds the
                            // channels when onStart runs.
                            Cache.getInstance().put(Cache.Key.PAY_CHANNEL, payChannel);
                            new PaymentPage(HostActivity.this).onStart();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request or a non-zero code from unwrap ends here: the
                            // message is toasted and the host closes.
                            UI.showToast(HostActivity.this, throwable.getMessage());
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Back from a pay app.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the player comes back to this stopped activity, such as from a pay app,
        // but only while a payback is set.
        if (SdkContext.payback != null) {
            SdkContext.payback.onPayback();
        }
    }

    @Override
    protected void onDestroy() {
        UiWindowHelper.remove(this);
        super.onDestroy();
    }
}
