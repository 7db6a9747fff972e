/*
 * Supplies the defaults every plugin inherits: a stored activity, an integer tag used for lookup,
 * and one method for each activity lifecycle event. Each default hook only writes a debug log line
 * naming the concrete class, so subclasses override the ones they need. getActivity returns null
 * until init has run, since init is the only place the activity is set.
 */
package com.sdk.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.log.Logger;

/**
 * 插件基类
 */
public class BasePlugin
{
	/**
	 * Null until init is called; after that it holds whatever activity was last passed to init.
	 */
	private Activity activity;			// Activity对象
	/**
	 * Stays -1 until a subclass calls setTag. PluginManager.findByTag matches on this value, and
	 * PlatformPlugin sets it to 0.
	 */
	private int tag = -1;				// 插件标记

	/**
	 * 设置插件标记
	 */
	public void setTag(int tag)
	{
		this.tag = tag;
	}

	/**
	 * @return 返回Activity对象
	 */
	protected Activity getActivity()
	{
		return activity;
	}

	/**
	 * @return 返回插件标记
	 */
	public int getTag()
	{
		return tag;
	}

	/**
	 * 初始化
	 * @param activity
	 */
	protected void init(Activity activity)
	{
		this.activity = activity;
		// getClass() gives the runtime subclass, so the log names the real plugin rather than
		// BasePlugin.
		Logger.debug(getClass().getName() + "->init");
	}

	/**
	 * Activity.onActivityResult
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Logger.debug(getClass().getName() + "->onActivityResult");
	}

	/**
	 * Activity.onBackPressed
	 */
	protected void onBackPressed()
	{
		Logger.debug(getClass().getName() + "->onBackPressed");
	}

	/**
	 * Activity.onConfigurationChanged
	 * @param newConfig
	 */
	protected void onConfigurationChanged(Configuration newConfig)
	{
		Logger.debug(getClass().getName() + "->onConfigurationChanged");
	}

	/**
	 * Activity.onDestroy
	 */
	protected void onDestroy()
	{
		Logger.debug(getClass().getName() + "->onDestroy");
	}

	/**
	 * Activity.onNewIntent
	 * @param newIntent
	 */
	protected void onNewIntent(Intent newIntent)
	{
		Logger.debug(getClass().getName() + "->onNewIntent");
	}

	/**
	 * Activity.onPause
	 */
	protected void onPause()
	{
		Logger.debug(getClass().getName() + "->onPause");
	}

	/**
	 * Activity.onRequestPermissionsResult
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		Logger.debug(getClass().getName() + "->onRequestPermissionsResult");
	}

	/**
	 * Activity.onRestart
	 */
	protected void onRestart()
	{
		Logger.debug(getClass().getName() + "->onRestart");
	}

	/**
	 * Activity.onResume
	 */
	protected void onResume()
	{
		Logger.debug(getClass().getName() + "->onResume");
	}

	/**
	 * Activity.onSaveInstanceState
	 * @param outState
	 */
	protected void onSaveInstanceState(Bundle outState)
	{
		Logger.debug(getClass().getName() + "->onSaveInstanceState");
	}

	/**
	 * Activity.onStart
	 */
	protected void onStart()
	{
		Logger.debug(getClass().getName() + "->onStart");
	}

	/**
	 * Activity.onStop
	 */
	protected void onStop()
	{
		Logger.debug(getClass().getName() + "->onStop");
	}

	/**
	 * Activity.onWindowFocusChanged
	 * @param hasFocus
	 */
	protected void onWindowFocusChanged(boolean hasFocus)
	{
		Logger.debug(getClass().getName() + "->onWindowFocusChanged");
	}

	/**
	 * 释放资源
	 */
	protected void release()
	{
		// The default release only logs; a subclass that holds resources has to override it to
		// free them.
		Logger.debug(getClass().getName() + "->release");
	}
}
