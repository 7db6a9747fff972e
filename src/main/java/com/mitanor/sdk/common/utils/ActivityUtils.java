/*
 * Opens a payment url through ACTION_VIEW in whatever app handles it, then records in SdkContext
 * which pay flow the player left for.
 */
package com.mitanor.sdk.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mitanor.sdk.sdk.SdkContext;

/**
 * 注释 跳转支付应用: hands the url to the pay app; onPayback queries the order once back.
 */
public class ActivityUtils {
    public static void callWeixinPay(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        SdkContext.hasGoWX = true;
    }

    public static void callAliPay(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        SdkContext.hasGoAliWeb = true;
    }
}
