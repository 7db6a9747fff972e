/* Stand-in for the channel SDK's log (see BzSDK): writes to android.util.Log under "BzSDK". */
package com.bzsuper.sdk.log;

import android.content.Context;

public class Log {
    private static boolean open;

    public static void init(Context context) {
        open = true;
        d("log init " + context.getPackageName());
    }

    public static void destory() {
        d("log destroy");
        open = false;
    }

    public static void d(String msg) {
        if (open) {
            android.util.Log.d("BzSDK", msg);
        }
    }
}
