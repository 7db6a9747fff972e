/*
 * Small UI helpers: a double-click guard and a short toast.
 */
package com.mitanor.sdk.common.utils;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

public class UI {
    private static long lastClickTime;

    /**
     * @return true for a click within 500 ms of the last one
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // lastClickTime moves on every call, fast or not, so clicks at 1000, 1400 and 1800 ms give
        // false, true, true; the very first click is never fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
