/*
 * Application class that passes each process-level lifecycle event to the SDK singleton after the
 * framework's own handling. attachBaseContext sets up multidex and logging before the SDK sees the
 * context. onTerminate shuts logging down after the SDK has been told. The proxy callbacks of
 * IApplicationListener are left empty.
 */
package com.s.plugin.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.IApplicationListener;
import com.bzsuper.sdk.log.Log;

public class SPlatformApplication extends Application implements IApplicationListener {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs before the other setup so that classes in secondary dex files can
        // be loaded by the calls that follow.
        MultiDex.install(this);
        Log.init(base);
        BzSDK.getInstance().onAppAttachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BzSDK.getInstance().onAppConfigurationChanged(this,newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BzSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BzSDK.getInstance().onTerminate();
        Log.destory();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyCreate() {

    }

    @Override
    public void onProxyTerminate() {

    }
}
