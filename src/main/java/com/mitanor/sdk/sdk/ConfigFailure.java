/*
 * Forwards a config error unchanged to the action given at construction.
 */
package com.mitanor.sdk.sdk;

import rx.functions.Action1;

class ConfigFailure implements Action1<Throwable> {
    final Action1<Throwable> failure;

    ConfigFailure(Action1<Throwable> failure) {
        this.failure = failure;
    }

    @Override
    public void call(Throwable throwable) {
        failure.call(throwable);
    }
}
