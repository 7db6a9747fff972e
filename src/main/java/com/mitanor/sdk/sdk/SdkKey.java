/*
 * Collects the string keys, file names, version values and action codes that the SDK classes
 * share, such as the Intent extras that SdkContext.startActivity writes.
 */
package com.mitanor.sdk.sdk;

/**
 * 注释 key
 */
public class SdkKey {
    public static final String SDK_PREFS = "";

    public static final String INTENT_ACTION_CHARGE = "com.m5399.action.charge";

    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    public static final String KEY_ACTION = "KEY_ACTION";
    public static final String KEY_PARAM = "KEY_PARAM";

    public static final String KEY_PAY_INFO = "KEY_PAY_INFO";
    public static final String KEY_PAY_ORDER = "KEY_PAY_ORDER";

    public static final String SDK_GAME_FILE = "game_db";
    public static final String SDK_USER_FILE = "user_db";

    public static final String SDK_VERSION_NAME = "1.0";
    public static final int SDK_VERSION_CODE = 1;
    public static final String PLATFORM = "android";
    public static final String CHANNEL = "";
    public static final String SDK_PATH = "/android/data/com.m5399.sy/";

    //Action
    public static final int ACTION_ACCOUNT = 0;
    /**
     * These action codes, together with ACTION_ACCOUNT above, are plain ints passed to
     * SdkContext.startActivity and stored under KEY_ACTION. Each must stay distinct for the
     * receiver to tell them apart.
     */
    public static final int ACTION_APP = 1;
    public static final int ACTION_PAY = 2;
    public static final int ACTION_BBS = 4;
    public static final int ACTION_BIND_ACCOUNT = 5;
    public static final int ACTION_EXIT = 6;
    public static final int ACTION_HIDE_MENU = 7;
}
