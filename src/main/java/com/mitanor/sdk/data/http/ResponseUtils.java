/*
 * Turns the server's code-and-message envelope into its data or an exception.
 */
package com.mitanor.sdk.data.http;

import com.mitanor.sdk.data.http.response.Response;

public class ResponseUtils {

    /**
     * @return the data of a successful response
     * @throws IllegalStateException with the server's message otherwise
     */
    public static <T> T unwrap(Response<T> response) {
        // Inside an Rx map this exception reaches the subscriber's error action; code 0 returns
        // data even when it is null.
        if (response.code != 0) {
            throw new IllegalStateException(response.msg);
        }
        return response.data;
    }
}
