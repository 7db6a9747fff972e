/*
 * Stand-in for the channel's sign-in and billing SDK (com.bzsuper.sdk), which no registry serves.
 * It answers the calls the channel plugin makes, through its listener, on the main thread: init
 * answers code 1, BzUser login an auth token, BzPay code 34 (unpaid) unless a test sets it paid,
 * BzUser exit code 11. Every call is logged under the tag "BzSDK".
 */
package com.bzsuper.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.bzsuper.sdk.log.Log;
import com.bzsuper.sdk.verify.UToken;

public class BzSDK {
    private static BzSDK instance;
    private IBzSDKListener listener;

    public static BzSDK getInstance() {
        if (instance == null) {
            instance = new BzSDK();
        }
        return instance;
    }

    /** Runs at once on the main thread, else posts there. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            answer(runnable);
        }
    }

    /** The SDK's answers come later, from the main thread's queue. */
    private void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setSDKListener(IBzSDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        Log.d("init " + activity.getClass().getName());
        onResult(1, "init success");
    }

    /** Hands a channel result to the listener, as the channel's own UI does. */
    public void onResult(final int code, final String msg) {
        Log.d("onResult " + code + " " + msg);
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, msg);
            }
        });
    }

    /** The player logged out in the channel's own UI. */
    public void onLogout() {
        Log.d("onLogout");
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onLogout();
            }
        });
    }

    public void onAuthResult(final UToken token) {
        Log.d("onAuthResult " + token.getUserID());
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onAuthResult(token);
            }
        });
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        Log.d("onAppAttachBaseContext");
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.d("onAppConfigurationChanged");
    }

    public void onAppCreate(Application application) {
        Log.d("onAppCreate");
    }

    public void onTerminate() {
        Log.d("onTerminate");
    }

    public void onCreate() {
        Log.d("onCreate");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onDestroy() {
        Log.d("onDestroy");
    }

    public void onNewIntent(Intent newIntent) {
        Log.d("onNewIntent");
    }

    public void onPause() {
        Log.d("onPause");
    }

    public void onRestart() {
        Log.d("onRestart");
    }

    public void onResume() {
        Log.d("onResume");
    }

    public void onStart() {
        Log.d("onStart");
    }

    public void onStop() {
        Log.d("onStop");
    }
}
