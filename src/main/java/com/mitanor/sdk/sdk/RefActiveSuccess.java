/*
 * Only logs that the refresh succeeded; the data is ignored.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.common.utils.ZLog;

import rx.functions.Action1;

class RefActiveSuccess implements Action1<Object> {
    @Override
    public void call(Object data) {
        ZLog.d("active refreshed");
    }
}
