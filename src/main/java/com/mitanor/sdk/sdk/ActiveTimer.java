/*
 * Each tick reads the stored active id; once it is non-empty, initActiveOk goes up and
 * SdkContext.subscription, when set, is unsubscribed.
 */
package com.mitanor.sdk.sdk;

import android.text.TextUtils;

import com.mitanor.sdk.data.AccountManager;

import rx.functions.Action1;

/**
 * 每5秒检查激活: once the device has its active id, activation is done and the ticks end.
 */
class ActiveTimer implements Action1<Long> {
    @Override
    public void call(Long tick) {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getActiveId())) {
            SdkContext.initActiveOk = true;
            if (SdkContext.subscription != null) {
                SdkContext.subscription.unsubscribe();
            }
        }
    }
}
