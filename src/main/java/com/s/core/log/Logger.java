/*
 * Debug logging that writes to logcat under the tag SYSDK and is off by default.
 */
package com.s.core.log;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger
{
	/**
	 * Switched by SYSDK.setDebug. While false, debug writes nothing.
	 */
	public static boolean debugEnabled = false;

	public static void debug(String msg)
	{
		if (debugEnabled) {
			Log.d("SYSDK", msg);
		}
	}
}
