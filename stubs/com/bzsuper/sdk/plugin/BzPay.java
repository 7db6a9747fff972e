/*
 * Stand-in for the channel SDK's billing (see BzSDK). A pay answers code 34 (unpaid); only a
 * test's own setPaid(true) makes it answer code 33 (paid).
 */
package com.bzsuper.sdk.plugin;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.log.Log;

public class BzPay {
    private static final BzPay instance = new BzPay();
    private boolean paid = false;

    public static BzPay getInstance() {
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(PayParams params) {
        Log.d("pay " + params);
        if (paid) {
            BzSDK.getInstance().onResult(33, "paid");
        } else {
            BzSDK.getInstance().onResult(34, "unpaid");
        }
    }
}
