/*
 * Writes debug lines to logcat under the tag ZLog.
 */
package com.mitanor.sdk.common.utils;

import android.util.Log;

public class ZLog {
    public static void d(String msg) {
        Log.d("ZLog", msg);
    }
}
