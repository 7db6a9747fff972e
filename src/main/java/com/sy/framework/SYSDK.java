/*
 * Keeps one lazily created entry object. It switches debug logging, and on init it first loads the
 * plugins and then passes the activity to them through the plugin manager.
 */
package com.sy.framework;

import android.app.Activity;

import com.s.core.log.Logger;
import com.sdk.core.plugin.PluginManager;

import java.util.Map;

/**
 * SDK入口
 */
public final class SYSDK
{
	private static SYSDK instance;

	public static SYSDK getInstance()
	{
		// Created on the first call; later calls return the same object.
		if (instance == null) {
			instance = new SYSDK();
		}
		return instance;
	}

	/**
	 * 设置是否输出调试日志
	 */
	public void setDebug(boolean debug)
	{
		Logger.debugEnabled = debug;
	}

	/**
	 * 初始化: loads the plugins and hands them the activity.
	 * @param params 游戏参数
	 */
	public void init(Activity activity, Map<String, String> params)
	{
		Logger.debug("SYSDK->init params:" + params);
		PluginManager.getInstance().loadPlugins();
		PluginManager.getInstance().init(activity);
	}
}
