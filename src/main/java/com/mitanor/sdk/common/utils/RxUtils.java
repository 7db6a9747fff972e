/*
 * Supplies the Rx transformer that keeps the SDK's server calls off the main thread.
 */
package com.mitanor.sdk.common.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * Works on an io thread and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> mainAsync() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn puts the subscription, and with it the network call, on io;
                // observeOn hands each result and error to the main looper.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
