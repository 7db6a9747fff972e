/*
 * Passes a loaded Config unchanged to the action given at construction.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.data.model.Config;

import rx.functions.Action1;

class ConfigSuccess implements Action1<Config> {
    final Action1<Config> success;

    ConfigSuccess(Action1<Config> success) {
        this.success = success;
    }

    @Override
    public void call(Config config) {
        success.call(config);
    }
}
