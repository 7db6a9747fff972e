/*
 * Error action for the active register call: logs the message and asks SdkContext to register
 * again.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.common.utils.ZLog;

import rx.functions.Action1;

/**
 * 激活注册失败: tried again, three times at most.
 */
class ActiveFailure implements Action1<Throwable> {
    final String gameId;

    ActiveFailure(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void call(Throwable throwable) {
        ZLog.d("reg active failed: " + throwable.getMessage());
        // With retryCount at 0, failures at 0, 1 and 2 each register again; the next one finds 3
        // and gives up.
        if (SdkContext.retryCount < 3) {
            SdkContext.retryCount++;
            SdkContext.activeRegister(gameId);
        }
    }
}
