/*
 * Tracks the SDK's activities in a static list, added on create and removed on destroy.
 */
package com.mitanor.sdk.ui.window;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释 sdk 窗口管理: the SDK's open windows, so that they can be closed together.
 */
public class UiWindowHelper {
    private static final List<Activity> windows = new ArrayList<>();

    public static void add(Activity window) {
        windows.add(window);
    }

    public static void remove(Activity window) {
        windows.remove(window);
    }

    public static void closeAll() {
        // A copy is iterated so that a remove during the loop cannot disturb it; clear then
        // empties the list even for windows whose onDestroy has not run yet.
        for (Activity window : new ArrayList<>(windows)) {
            window.finish();
        }
        windows.clear();
    }
}
