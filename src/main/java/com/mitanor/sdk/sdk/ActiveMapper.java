package com.mitanor.sdk.sdk;

import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.response.Response;

import rx.functions.Func1;

/**
 * Unwraps a register response to its active id; a non-zero code throws IllegalStateException with
 * the server's msg.
 */
class ActiveMapper implements Func1<Response<String>, String> {
    @Override
    public String call(Response<String> response) {
        return ResponseUtils.unwrap(response);
    }
}
