/*
 * Unwraps the rePay or rePayWeb response into its RePayInfo payload for
 * PaymentPage.requestPayment; an exception thrown by ResponseUtils.unwrap travels the Rx error
 * path to PayUrlErrorAction.
 */
package com.mitanor.sdk.ui.pay;

import com.mitanor.sdk.data.http.ResponseUtils;
import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.RePayInfo;

import rx.functions.Func1;

class QueryOrderMapper implements Func1<Response<RePayInfo>, RePayInfo> {


    final PaymentPage page;

    QueryOrderMapper(PaymentPage paymentPage) {
        this.page = paymentPage;
    }

    @Override
    public RePayInfo call(Response<RePayInfo> rePayInfoResponse) {
        return ResponseUtils.unwrap(rePayInfoResponse);
    }
}
