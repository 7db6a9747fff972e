/*
 * Unwraps a config response to its Config; a non-zero code throws IllegalStateException with the
 * server's msg.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.Config;

import rx.functions.Func1;

class ConfigMapper implements Func1<Response<Config>, Config> {
    @Override
    public Config call(Response<Config> configResponse) {
        return ResponseUtils.unwrap(configResponse);
    }
}
