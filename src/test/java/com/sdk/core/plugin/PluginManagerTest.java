/*
 * Checks PluginManager's registry and how it passes calls on. It keeps one plugin per concrete
 * class and finds them by class, supertype, position tag or class name. Every lifecycle hook
 * reaches each plugin in the order they were added. Recorder logs each call as ClassName.hook in a
 * static list, so the order across plugins is visible.
 */
package com.sdk.core.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sdk.core.plugin.platform.PlatformPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PluginManagerTest
{
	/**
	 * Static so that every plugin instance writes to one list.
	 */
	static final List<String> calls = new ArrayList<>();

	public static class Recorder extends BasePlugin
	{
		/**
		 * Calls super first so BasePlugin's own init still runs.
		 */
		@Override protected void init(Activity activity) { super.init(activity); calls.add(name() + ".init"); }
		@Override protected void onActivityResult(int r, int c, Intent d) { calls.add(name() + ".result"); }
		@Override protected void onBackPressed() { calls.add(name() + ".back"); }
		@Override protected void onConfigurationChanged(Configuration c) { calls.add(name() + ".config"); }
		@Override protected void onDestroy() { calls.add(name() + ".destroy"); }
		@Override protected void onNewIntent(Intent i) { calls.add(name() + ".intent"); }
		@Override protected void onPause() { calls.add(name() + ".pause"); }
		@Override protected void onRequestPermissionsResult(int r, String[] p, int[] g) { calls.add(name() + ".permissions"); }
		@Override protected void onRestart() { calls.add(name() + ".restart"); }
		@Override protected void onResume() { calls.add(name() + ".resume"); }
		@Override protected void onSaveInstanceState(Bundle b) { calls.add(name() + ".save"); }
		@Override protected void onStart() { calls.add(name() + ".start"); }
		@Override protected void onStop() { calls.add(name() + ".stop"); }
		@Override protected void onWindowFocusChanged(boolean f) { calls.add(name() + ".focus"); }
		@Override protected void release() { calls.add(name() + ".release"); }
		/**
		 * Uses the runtime class, so a Second instance records as Second.
		 */
		String name() { return getClass().getSimpleName(); }
	}

	/**
	 * A distinct class, so it counts as a separate plugin from Recorder.
	 */
	public static class Second extends Recorder {}

	/**
	 * A minimal concrete PlatformPlugin for findByType and findByTag to return.
	 */
	public static class Platform extends PlatformPlugin
	{
		@Override public Map<String, String> getPlatformExtras() { return null; }
		@Override public String getPlatformId() { return "p"; }
		@Override public String getPlatformSDKVersion() { return "1"; }
		@Override public Map<String, String> getUser() { return null; }
		@Override public boolean hasPlatformUserCenter() { return false; }
	}

	@Test
	public void registersOnePluginPerClassAndFindsThem()
	{
		PluginManager manager = new PluginManager();
		Recorder recorder = new Recorder();
		assertTrue(manager.addPlugin(recorder));
		// A second Recorder is refused because one of that class is already added; null is refused
		// too.
		assertFalse(manager.addPlugin(new Recorder()));
		assertFalse(manager.addPlugin(null));
		assertFalse(manager.registerClass(Recorder.class));
		// registerClass returns false for an already registered class, for PlatformPlugin itself,
		// and for String, which is no plugin.
		assertFalse(manager.registerClass(PlatformPlugin.class));
		assertFalse(manager.registerClass(String.class));
		assertTrue(manager.registerClass(Platform.class));
		assertTrue(manager.registerClass(Second.class));

		assertSame(recorder, manager.findByClass(Recorder.class));
		assertSame(recorder, manager.findByType(Recorder.class));
		// findByType matches subclasses, so asking for PlatformPlugin finds the registered
		// Platform.
		assertSame(manager.findByClass(Platform.class), manager.findByType(PlatformPlugin.class));
		// Tag 0 gives the platform plugin even though Recorder was added first, and tag 1 gives
		// nothing.
		assertSame(manager.findByClass(Platform.class), manager.findByTag(0));
		assertNull(manager.findByTag(1));
		assertSame(recorder, manager.findByClassName(Recorder.class.getName()));
		assertNull(manager.findByClassName("com.s.plugin.share.SShareWrapper"));
	}

	@Test
	public void loadPluginsSkipsAMissingPluginClass()
	{
		PluginManager manager = new PluginManager();
		// Loading twice must neither fail nor add duplicates; the share wrapper class cannot be
		// found, so it is skipped and tag 1 stays empty.
		manager.loadPlugins();
		manager.loadPlugins();
		assertEquals("com.s.plugin.platform.SPlatformWrapper", manager.findByTag(0).getClass().getName());
		assertNull(manager.findByClassName("com.s.plugin.share.SShareWrapper"));
		assertNull(manager.findByTag(1));
	}

	@Test
	public void sendsInitAndEveryHookToEachPluginInOrder()
	{
		PluginManager manager = new PluginManager();
		manager.addPlugin(new Recorder());
		manager.addPlugin(new Second());
		// Cleared because the static list may still hold calls from another test.
		calls.clear();
		manager.init(null);
		manager.onActivityResult(1, 2, null);
		manager.onBackPressed();
		manager.onConfigurationChanged(null);
		manager.onDestroy();
		manager.onNewIntent(null);
		manager.onPause();
		manager.onRequestPermissionsResult(1, null, null);
		manager.onRestart();
		manager.onResume();
		manager.onSaveInstanceState(null);
		manager.onStart();
		manager.onStop();
		manager.onWindowFocusChanged(true);
		manager.release();
		List<String> expected = new ArrayList<>();
		for (String hook : new String[] {"init", "result", "back", "config", "destroy", "intent", "pause",
				"permissions", "restart", "resume", "save", "start", "stop", "focus", "release"}) {
			expected.add("Recorder." + hook);
			expected.add("Second." + hook);
		}
		// Each hook reaches Recorder and then Second before the next hook runs, e.g.
		// Recorder.init, Second.init, Recorder.result.
		assertEquals(expected, calls);
	}
}
