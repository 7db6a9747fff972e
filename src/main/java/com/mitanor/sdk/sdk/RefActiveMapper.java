/*
 * Checks a refresh response's code through a raw, unchecked unwrap; the data goes on untyped.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.response.Response;

import rx.functions.Func1;

class RefActiveMapper implements Func1<Response, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object call(Response response) {
        return ResponseUtils.unwrap(response);
    }
}
