/*
 * Error action that only logs the failure's message; nothing is retried.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.common.utils.ZLog;

import rx.functions.Action1;

class ConfigError implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        ZLog.d("ref active failed: " + throwable.getMessage());
    }
}
