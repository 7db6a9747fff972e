/* Stand-in for the channel SDK's analytics (see BzSDK): logs only. */
package com.bzsuper.sdk.plugin;

import com.bzsuper.sdk.log.Log;

public class BzAnalytics {
    private static final BzAnalytics instance = new BzAnalytics();

    public static BzAnalytics getInstance() {
        return instance;
    }

    public void logout() {
        Log.d("analytics logout");
    }
}
