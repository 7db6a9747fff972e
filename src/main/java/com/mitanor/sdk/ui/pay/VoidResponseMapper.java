/*
 * Unwraps the order query's bodiless response for onPayback; the Void result only signals success
 * to PaySuccessAction, while an exception from unwrap goes to PayErrorAction.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.response.Response;

import rx.functions.Func1;

class VoidResponseMapper implements Func1<Response<Void>, Void> {


    final PaymentPage page;

    VoidResponseMapper(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public Void call(Response<Void> voidResponse) {
        return ResponseUtils.unwrap(voidResponse);
    }
}
