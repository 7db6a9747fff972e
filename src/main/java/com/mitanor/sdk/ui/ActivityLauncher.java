/*
 * Points the intent at HostActivity and starts it from SdkContext.activity, which must be set
 * before launch is called.
 */
package com.mitanor.sdk.ui;

import android.content.Intent;

import com.mitanor.sdk.sdk.SdkContext;

/**
 * 注释 打开 sdk 页面: the intent's KEY_ACTION names the page HostActivity shows.
 */
public class ActivityLauncher {
    public static void launch(Intent intent) {
        intent.setClass(SdkContext.activity, HostActivity.class);
        SdkContext.activity.startActivity(intent);
    }
}
