/*
 * Static hooks the game activity calls from its own lifecycle and callback methods; each passes
 * its arguments unchanged to the PluginManager singleton. The wrapper holds no state, so it relies
 * on the game to call each hook from the matching activity method; a hook left uncalled means the
 * plugins never see that event.
 */
package com.sy.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sdk.core.plugin.PluginManager;

/**
 * Forwards the game activity's hooks to every plugin.
 */
public final class SPluginWrapper
{
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request codes pass through unchanged, so each plugin can pick out results for the
		// requests it started.
		PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void onBackPressed()
	{
		PluginManager.getInstance().onBackPressed();
	}

	public static void onConfigurationChanged(Configuration newConfig)
	{
		PluginManager.getInstance().onConfigurationChanged(newConfig);
	}

	public static void onDestroy()
	{
		PluginManager.getInstance().onDestroy();
	}

	public static void onNewIntent(Intent newIntent)
	{
		PluginManager.getInstance().onNewIntent(newIntent);
	}

	public static void onPause()
	{
		PluginManager.getInstance().onPause();
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// The arrays arrive exactly as the activity got them, with grantResults matching
		// permissions by index.
		PluginManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public static void onRestart()
	{
		PluginManager.getInstance().onRestart();
	}

	public static void onResume()
	{
		PluginManager.getInstance().onResume();
	}

	public static void onSaveInstanceState(Bundle outState)
	{
		PluginManager.getInstance().onSaveInstanceState(outState);
	}

	public static void onStart()
	{
		PluginManager.getInstance().onStart();
	}

	public static void onStop()
	{
		PluginManager.getInstance().onStop();
	}

	public static void onWindowFocusChanged(boolean hasFocus)
	{
		PluginManager.getInstance().onWindowFocusChanged(hasFocus);
	}
}
