/*
 * Keeps the SDK's global state in static fields and drives its startup. init stores the host
 * Activity and prepares prefs, refreshConfig loads the game config, and sureBaseConfig starts a
 * five-second timer and then either refreshes or registers the device activation. Every network
 * call is added to one CompositeSubscription, and calls made before init, when it is still null,
 * return without doing anything. onDestroy clears this state and recreates the container. Screens
 * are opened by putting an SdkKey action code into an Intent that is handed to ActivityLauncher.
 */
package com.mitanor.sdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mitanor.sdk.common.utils.RxUtils;
import com.mitanor.sdk.data.AccountManager;
import com.mitanor.sdk.data.Cache;
import com.mitanor.sdk.data.http.client.ApiClient;
import com.mitanor.sdk.data.model.Config;
import com.mitanor.sdk.ui.ActivityLauncher;
import com.mitanor.sdk.ui.window.UiWindowHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 注释 sdk 内部全局Context
 */
public class SdkContext {
    public static boolean showChangeAccount = true;

    public static int speed = 1;
    public static boolean needQuick;

    public static String gameId;
    public static boolean hasGoAliWeb = false;
    public static boolean hasGoWX = false;

    /**
     * onDestroy clears both flags. sureBaseConfig sets initActiveOk once a stored activation id or
     * a cached registration exists.
     */
    public static boolean initConfigOk = false;
    public static boolean initActiveOk = false;

    public static String QQ_ID;
    public static String WX_ID;

    //回调相关
    public static Sdk.Callback callback;
    public static Payback payback;

    public static Activity activity;

    /**
     * The activity must be stored before SdkPrefs.init and getWxId run, since both read
     * SdkContext.activity. gameId and WX_ID are only taken on the first call after startup or
     * after onDestroy, so a repeated init keeps the earlier channel.
     */
    public static void init(Activity activity, String channel) {
        SdkContext.activity = activity;
        SdkPrefs.init();

        subscriptions = new CompositeSubscription();

        if (gameId == null) {
            gameId = channel;
            WX_ID = getWxId();
        }
    }

    /**
     * Each overload puts the action code under KEY_ACTION and adds KEY_PARAM or KEY_BUNDLE only
     * when one is given, so the receiving side must treat those extras as optional.
     */
    public static void startActivity(int action) {
        Intent intent = new Intent();
        intent.putExtra(SdkKey.KEY_ACTION, action);
        ActivityLauncher.launch(intent);
    }

    public static void startActivity(int action, int param) {
        Intent intent = new Intent();
        intent.putExtra(SdkKey.KEY_ACTION, action);
        intent.putExtra(SdkKey.KEY_PARAM, param);
        ActivityLauncher.launch(intent);
    }

    public static void startActivity(int action, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra(SdkKey.KEY_ACTION, action);
        intent.putExtra(SdkKey.KEY_BUNDLE, bundle);
        ActivityLauncher.launch(intent);
    }

    public static void startActivity(int action, int param, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtra(SdkKey.KEY_ACTION, action);
        intent.putExtra(SdkKey.KEY_PARAM, param);
        intent.putExtra(SdkKey.KEY_BUNDLE, bundle);
        ActivityLauncher.launch(intent);
    }

    /**
     * A user whose userId is 0 counts as logged out even when the object is present.
     */
    public static boolean isUserLogin() {
        return AccountManager.getInstance().currentUser != null
                && AccountManager.getInstance().currentUser.userId != 0;
    }

    public static boolean isLogined() {
        return isUserLogin();
    }

    public static void logout(boolean clearCache) {
        UiWindowHelper.closeAll();
        AccountManager.getInstance().logoutUser(clearCache);
    }

    public static void setPayBack(Payback payback) {
        SdkContext.payback = payback;
    }

    static Subscription subscription;
    static CompositeSubscription subscriptions;

    public static void refreshConfig(String gameId, Action1<Config> success,
                                     Action1<Throwable> failure) {
        // Before init the container is null, so the request is skipped and neither callback ever
        // fires.
        if (subscriptions == null) {
            return;
        }
        subscriptions.add(ApiClient.getConfig(gameId)
                .map(new ConfigMapper())
                .compose(RxUtils.<Config>mainAsync())
                .subscribe(new ConfigSuccess(success), new ConfigFailure(failure)));
    }

    public static void sureBaseConfig() {
        if (subscriptions == null) {
            return;
        }

        // The timer ticks once at once and then every five seconds. Keeping it in subscriptions
        // lets onDestroy stop it.
        subscription = Observable.interval(0, 5, TimeUnit.SECONDS).subscribe(new ActiveTimer());
        subscriptions.add(subscription);

        // There are three cases. A stored activation id is refreshed. With no id and no cached
        // registration, a new registration is requested. Otherwise the cached registration is
        // reused as the active code without any request.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getActiveId())) {
            initActiveOk = true;
            activeRefresh();
        } else {
            //激活注册
            if (Cache.getInstance().get(Cache.Key.REG_ACTIVE) == null) {
                activeRegister(gameId);
            } else {
                initActiveOk = true;
                String info = (String) Cache.getInstance().get(Cache.Key.REG_ACTIVE);
                AccountManager.getInstance().setActiveCode(info);
            }
        }
    }

    static int retryCount = 0;

    static void activeRegister(String gameId) {
        if (subscriptions == null) {
            return;
        }

        // Sends version code "1" and OS code 1, along with the SDK level, brand, model and serial
        // from Build. ActiveFailure is handed the same gameId.
        subscriptions.add(ApiClient.regActive(
                String.valueOf(1), "",
                Build.BRAND, Build.MODEL, gameId, 1, String.valueOf(Build.VERSION.SDK_INT),
                Build.SERIAL, AccountManager.getInstance().getLocId(), AccountManager.getInstance().getLocType())
                .map(new ActiveMapper())
                .compose(RxUtils.<String>mainAsync())
                .subscribe(new ActiveSuccess(), new ActiveFailure(gameId))
        );
    }

    private static void activeRefresh() {
        if (subscriptions == null) {
            return;
        }

        subscriptions.add(ApiClient.refActive(AccountManager.getInstance().getActiveId(), String.valueOf
                (1), "", Build.BRAND, Build.MODEL,
                gameId,
                1, String.valueOf(Build.VERSION.SDK_INT), Build.SERIAL,
                AccountManager.getInstance().getLocId(),
                AccountManager.getInstance().getLocType()).map(new RefActiveMapper())
                .compose(RxUtils.mainAsync())
                .subscribe(new RefActiveSuccess(),
                        new ConfigError()));
    }


    public static void onDestroy() {
        gameId = null;
        callback = null;
        activity = null;
        payback = null;

        initConfigOk = false;
        initActiveOk = false;

        if (subscriptions != null) {
            // Once unsubscribed, a CompositeSubscription cancels anything added to it later. A
            // fresh one is therefore created so that requests in the next session still run.
            subscriptions.unsubscribe();
            subscriptions = new CompositeSubscription();
        }

        AccountManager.getInstance().release();
        Cache.getInstance().clear();
    }

    /**
     * 支付回调
     */
    public interface Payback {
        void onPayback();

        void onPaySuccess();

        void onPayError();
    }

    public static String getWxId() {
        // Stays null when no activity is set or the metadata lookup throws. That includes the case
        // where the app declares no meta-data and metaData is null, since the resulting exception
        // is caught.
        String wx = null;
        if (activity != null) {
            try {
                ApplicationInfo appInfo = activity.getPackageManager(

                ).getApplicationInfo(activity.getPackageName(),
                        PackageManager.GET_META_DATA);
                wx = appInfo.metaData.getString("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return wx;
    }
}
