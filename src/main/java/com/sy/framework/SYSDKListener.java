/*
 * Receives a numeric result code and the result's remaining string fields.
 */
package com.sy.framework;

import java.util.Map;

/**
 * SDK结果回调
 */
public interface SYSDKListener
{
	void onCallBack(int code, Map<String, String> result);
}
