/*
 * Wraps the SDK's private SharedPreferences file in static int and String getters and setters.
 */
package com.mitanor.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitanor.sdk.sdk.SdkKey;

/**
 * 注释 SharedPreferences 读写
 */
public class Prefs {
    /**
     * Null until init runs, so init must come before any get or set.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(SdkKey.SDK_PREFS, Context.MODE_PRIVATE);
    }

    protected static int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    protected static String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * apply updates memory at once and writes the file in the background, so a get right after
     * this sees the new value.
     */
    protected static void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    protected static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
