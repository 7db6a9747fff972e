/*
 * Builds the result maps channel plugins post, with code as a decimal string and msg possibly
 * null. Codes in use here: 1 init success, 2 init failed, 3 login, 4 message-only login, 5 logout,
 * 7 and 8 pay, 9 channel exit, 13 and 14 anti-addiction answers.
 */
package com.s.plugin.platform.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台结果: a map with "code" (the code SYSDKListener receives) and "msg".
 */
public final class PlatformResultUtil
{
	public static Map<String, String> result(int code, String msg)
	{
		// A new HashMap each call, so callers such as verifyAccount can add keys to it.
		Map<String, String> result = new HashMap<String, String>();
		result.put("code", String.valueOf(code));
		result.put("msg", msg);
		return result;
	}

	public static Map<String, String> initFailedResult(String msg)
	{
		return result(2, msg);
	}

	/**
	 * A login that the channel answers by message only is a failed one: a successful login comes
	 * through the auth result and verifyAccount.
	 */
	public static Map<String, String> loginResult(String msg)
	{
		return result(4, msg);
	}

	/**
	 * The channel has ended the game from its own exit: the game quits at once.
	 */
	public static Map<String, String> userCenterExitResult()
	{
		return result(9, null);
	}

	public static Map<String, String> paySuccessResult()
	{
		return result(7, null);
	}

	public static Map<String, String> payFailResult(String msg)
	{
		return result(8, msg);
	}
}
