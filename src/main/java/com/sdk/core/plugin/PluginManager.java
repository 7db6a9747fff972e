/*
 * Keeps one shared list of plugins and passes every activity lifecycle call to each of them in
 * registration order. loadPlugins tries a fixed list of class names by reflection and skips any
 * class that cannot be found. addPlugin and registerClass let callers add more, and a class is
 * stored at most once, compared by class name. Plugins can be looked up by exact class, by
 * assignable type or by tag, and each lookup returns the first match. init should run after
 * loading, because it hands the activity only to plugins already in the list.
 */
package com.sdk.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理器
 */
public final class PluginManager
{
	private static PluginManager instance;

	/**
	 * @return 返回插件管理器单例
	 */
	public static PluginManager getInstance()
	{
		// Created on the first call and shared by every later caller.
		if (instance == null) {
			instance = new PluginManager();
		}
		return instance;
	}

	/**
	 * The platform wrapper comes before the share wrapper, and that order carries through to every
	 * dispatch below.
	 */
	private final String[] pluginClassNames = {
		"com.s.plugin.platform.SPlatformWrapper",
		"com.s.plugin.share.SShareWrapper"
	};
	private List<BasePlugin> plugins = new ArrayList<>();

	/**
	 * 加载默认插件
	 */
	public void loadPlugins()
	{
		for (String pluginClassName : pluginClassNames) {
			BasePlugin plugin = findByClassName(pluginClassName);
			// Classes already registered are skipped, so calling loadPlugins twice adds nothing
			// new.
			if (plugin == null) {
				try {
					// A class that is not present throws ClassNotFoundException, which is ignored,
					// so only the plugins actually built in end up in the list.
					Class<?> cls = Class.forName(pluginClassName);
					registerClass(cls);
				} catch (ClassNotFoundException e) {
					// 插件没接入
				}
			}
		}
	}

	/**
	 * 添加插件
	 * @param plugin
	 */
	public boolean addPlugin(BasePlugin plugin)
	{
		// Returns false for null or for a second plugin of the same class, and true only when the
		// list actually grew.
		if (plugin != null) {
			BasePlugin p = findByClass(plugin.getClass());
			if (p == null) {
				return plugins.add(plugin);
			}
		}
		return false;
	}

	/**
	 * 注册插件类
	 * @param cls 插件类
	 */
	public boolean registerClass(Class<?> cls)
	{
		if (cls != null) {
			BasePlugin plugin = findByClass(cls);
			if (plugin == null) {
				try {
					// newInstance needs an accessible no-argument constructor. Any failure,
					// including a class that is not a BasePlugin, is printed and returns false.
					return addPlugin((BasePlugin)cls.newInstance());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * 根据类查找插件
	 * @param cls
	 */
	public BasePlugin findByClass(Class<?> cls)
	{
		for (BasePlugin plugin : plugins) {
			// Matching is on the exact class name, so a subclass instance does not count as its
			// parent; findByType is the lookup that accepts subtypes.
			if (plugin.getClass().getName().equals(cls.getName())) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * 根据类型查找插件
	 * @param type
	 */
	public BasePlugin findByType(Class<?> type)
	{
		for (BasePlugin plugin : plugins) {
			// isAssignableFrom accepts subclasses and implementers, so
			// findByType(BasePlugin.class) returns the first plugin of any kind.
			if (type.isAssignableFrom(plugin.getClass())) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * 根据tag查找插件
	 * @param tag
	 */
	public BasePlugin findByTag(int tag)
	{
		for (BasePlugin plugin : plugins) {
			// Tags are not checked for uniqueness; when two plugins share a tag, the one
			// registered first is returned.
			if (tag == plugin.getTag()) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * 初始化插件
	 * @param activity
	 */
	public void init(Activity activity)
	{
		// Only plugins already in the list receive the activity; a plugin added later keeps a null
		// activity until init is called again.
		for (BasePlugin plugin : plugins) {
			plugin.init(activity);
		}
	}

	/**
	 * 根据类名查找插件
	 * @param className
	 */
	public BasePlugin findByClassName(String className)
	{
		for (BasePlugin plugin : plugins) {
			if (plugin.getClass().getName().equals(className)) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * Activity.onActivityResult
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Activity.onBackPressed
	 */
	public void onBackPressed()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onBackPressed();
		}
	}

	/**
	 * Activity.onConfigurationChanged
	 * @param newConfig
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * Activity.onDestroy
	 */
	public void onDestroy()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onDestroy();
		}
	}

	/**
	 * Activity.onNewIntent
	 * @param newIntent
	 */
	public void onNewIntent(Intent newIntent)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onNewIntent(newIntent);
		}
	}

	/**
	 * Activity.onPause
	 */
	public void onPause()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onPause();
		}
	}

	/**
	 * Activity.onRequestPermissionsResult
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Activity.onRestart
	 */
	public void onRestart()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onRestart();
		}
	}

	/**
	 * Activity.onResume
	 */
	public void onResume()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onResume();
		}
	}

	/**
	 * Activity.onSaveInstanceState
	 * @param outState
	 */
	public void onSaveInstanceState(Bundle outState)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onSaveInstanceState(outState);
		}
	}

	/**
	 * Activity.onStart
	 */
	public void onStart()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onStart();
		}
	}

	/**
	 * Activity.onStop
	 */
	public void onStop()
	{
		for (BasePlugin plugin : plugins) {
			plugin.onStop();
		}
	}

	/**
	 * Activity.onWindowFocusChanged
	 * @param hasFocus
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		for (BasePlugin plugin : plugins) {
			plugin.onWindowFocusChanged(hasFocus);
		}
	}

	/**
	 * 释放资源
	 */
	public void release()
	{
		for (BasePlugin plugin : plugins) {
			plugin.release();
		}
	}
}
