/*
 * Records a statistics event only as a ZLog debug line.
 */
package com.mitanor.sdk.sdk;

import com.mitanor.sdk.common.utils.ZLog;

/**
 * 注释 统计
 */
public class SdkStatic {
    public static void onEvent(String event, String value) {
        ZLog.d("event " + event + " " + value);
    }
}
