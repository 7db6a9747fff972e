/*
 * Checks the channel activity end to end through GameTestSupport. Starting it runs the channel
 * SDK's app and activity steps, loads the platform plugin and logs in. Each lifecycle hook must
 * then reach either the SDK or the plugin. restartApp must launch the activity again in a new task
 * and kill the process.
 */
package com.zalrilin.dreamonepiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sdk.core.plugin.PluginManager;
import com.zalrilin.dreamonepiece.platform.feiliu.FeiLiuActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class FeiLiuActivityTest extends GameTestSupport
{
	@Test
	public void startsThePlatformAndLogsIn()
	{
		start();
		List<String> sdk = logs("BzSDK");
		assertTrue(sdk.containsAll(List.of("onAppAttachBaseContext", "onAppCreate",
				"init " + FeiLiuActivity.class.getName(), "onCreate")));
		assertEquals("com.s.plugin.platform.SPlatformWrapper",
				PluginManager.getInstance().findByTag(0).getClass().getName());
		assertTrue(game.platformReady);
		// The uid must be "10" plus three digits, a comma, and a 36-character run of hex digits
		// and dashes; the uid itself serves as the failure message.
		assertTrue(game.loginInfo.account_uid_str, game.loginInfo.account_uid_str.matches("10\\d{3},[0-9a-f-]{36}"));
		assertEquals(0, game.loginInfo.login_result);
		assertEquals("wx0000000000000000", ZalrilinConfig.WX_APP_ID);
		assertNotNull(game.api);
	}

	@Test
	public void everyHookReachesTheChannelPlugin()
	{
		start();
		// Clears the start-up logs so the checks below see only calls made after this point.
		ShadowLog.clear();
		Configuration landscape = new Configuration(game.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.newIntent(new Intent());
		controller.saveInstanceState(new Bundle());
		controller.windowFocusChanged(false);
		game.onActivityResult(1, 2, null);
		game.onRequestPermissionsResult(3, new String[0], new int[0]);
		// A full background and foreground cycle, then back, then teardown, so each lifecycle hook
		// fires at least once.
		controller.pause().stop().restart().start().resume();
		game.onBackPressed();
		controller.pause().stop().destroy();

		assertTrue(logs("BzSDK").containsAll(List.of("onNewIntent", "onActivityResult 1 2", "onPause", "onStop",
				"onRestart", "onStart", "onResume", "onDestroy")));
		List<String> plugin = logs("SYSDK");
		for (String hook : new String[] {"onConfigurationChanged", "onSaveInstanceState", "onWindowFocusChanged",
				"onRequestPermissionsResult", "onBackPressed"}) {
			// Hooks that are missing from the SDK's log must appear in the plugin's log, prefixed
			// with the wrapper's class name.
			assertTrue(hook, plugin.contains("com.s.plugin.platform.SPlatformWrapper->" + hook));
		}
	}

	@Test
	public void restartAppStartsANewTaskAndEndsTheProcess()
	{
		start().restartApp();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(FeiLiuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
