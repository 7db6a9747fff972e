/*
 * Looks up a resource id by name in the app's own package; getIdentifier returns 0 when no layout
 * or id has that name.
 */
package com.mitanor.sdk.common.utils;

import android.content.Context;

/**
 * 注释 按名字查找资源
 */
public class MResource {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
