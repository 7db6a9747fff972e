/*
 * Forwards login, exit, pay and anti-addiction calls to the registered plugin that is a
 * PlatformPlugin. It also turns that plugin's result notifications into listener callbacks.
 * Results arrive as a string map posted under NOTIFICATION_RESULT, and setListener registers the
 * single notification listener that reads them.
 */
package com.sy.framework.platform;

import com.s.core.notification.SNotification;
import com.s.core.notification.SNotificationCenter;
import com.s.core.notification.SNotificationListener;
import com.sdk.core.plugin.PluginManager;
import com.sdk.core.plugin.platform.PlatformPlugin;
import com.sy.framework.SYSDKListener;

import java.util.Map;

/**
 * 平台接口: each call reaches the platform plugin, and its results come back as notifications.
 */
public final class SYSDKPlatform
{
	/**
	 * The notification the platform plugin posts its results under: a map with "code" and the
	 * result's own fields.
	 */
	public static final String NOTIFICATION_RESULT = "SYSDKPlatform.result";

	private static SYSDKPlatform instance;

	public static SYSDKPlatform getInstance()
	{
		if (instance == null) {
			instance = new SYSDKPlatform();
		}
		return instance;
	}

	/**
	 * 设置结果回调
	 */
	public void setListener(final SYSDKListener listener)
	{
		// The notification center keeps one listener per name, so calling this again replaces the
		// earlier listener.
		SNotificationCenter.getInstance().add(NOTIFICATION_RESULT, new SNotificationListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void onNotificationReceived(SNotification notification) {
				Map<String, String> result = (Map<String, String>) notification.data;
				// Removing "code" changes the posted map, so the listener sees only the other
				// fields: {code=0, uid=5} becomes onCallBack(0, {uid=5}).
				int code = Integer.parseInt(result.remove("code"));
				listener.onCallBack(code, result);
			}
		});
	}

	private PlatformPlugin getPlatform()
	{
		// Looked up on every call rather than cached.
		return (PlatformPlugin) PluginManager.getInstance().findByType(PlatformPlugin.class);
	}

	public void doLogin()
	{
		getPlatform().doLogin();
	}

	public void doExit()
	{
		getPlatform().doExit();
	}

	public void doPay(Map<String, String> orderData)
	{
		getPlatform().doPay(orderData);
	}

	public void doAntiAddictionQuery()
	{
		getPlatform().doAntiAddictionQuery();
	}
}
