/*
 * Static entry points to the SDK server, one per ApiService call, each returning an Observable
 * that Retrofit's RxJava adapter sends only when it is subscribed. All go through api(), which
 * builds the Retrofit service lazily with Gson for bodies and RxJava call adapters.
 */
package com.mitanor.sdk.data.http.client;

import com.mitanor.sdk.data.http.ApiService;
import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.Config;
import com.mitanor.sdk.data.model.PayChannel;
import com.mitanor.sdk.data.model.RePayInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * 注释 api 调用
 */
public class ApiClient {
    /** The SDK server: a setting, on this machine by default. */
    public static String baseUrl = "http://localhost:8090/";

    private static ApiService service;
    private static String serviceUrl;

    private static ApiService api() {
        // Comparing with serviceUrl lets baseUrl change at any time: the next call builds a
        // service for the new url. Retrofit rejects a base url whose path lacks a trailing slash.
        if (service == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            service = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return service;
    }

    public static Observable<Response<Config>> getConfig(String gameId) {
        return api().getConfig(gameId);
    }

    public static Observable<Response<String>> regActive(String versionCode, String versionName,
            String brand, String model, String gameId, int os, String osVersion, String serial,
            String locId, String locType) {
        return api().regActive(versionCode, versionName, brand, model, gameId, os, osVersion, serial,
                locId, locType);
    }

    /**
     * The envelope is raw because its data is never typed; RefActiveMapper only checks its code.
     */
    public static Observable<Response> refActive(String id, String versionCode, String versionName,
            String brand, String model, String gameId, int os, String osVersion, String serial,
            String locId, String locType) {
        return api().refActive(id, versionCode, versionName, brand, model, gameId, os, osVersion,
                serial, locId, locType);
    }

    public static Observable<Response<PayChannel>> getPayChannels(int os) {
        return api().getPayChannels(os);
    }

    //原生支付下单
    public static Observable<Response<RePayInfo>> createOrder(String server, String order,
            String money, String ext, String remark) {
        // Goes to ApiService.payAliApp; rePay below goes to payWxH5 and rePayWeb to payAliQrcode.
        return api().payAliApp(server, order, money, ext, remark);
    }

    public static Observable<Response<RePayInfo>> rePay(String server, String order, String money,
            String ext, String remark) {
        return api().payWxH5(server, order, money, ext, remark);
    }

    public static Observable<Response<RePayInfo>> rePayWeb(String server, String order,
            String money, String ext, String remark) {
        return api().payAliQrcode(server, order, money, ext, remark);
    }

    /**
     * With Void data, only code and msg tell the order's state.
     */
    public static Observable<Response<Void>> queryOrder(String orderId) {
        return api().getOrderStatus(orderId);
    }
}
