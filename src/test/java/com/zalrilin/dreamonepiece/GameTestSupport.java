/*
 * Base class for the Robolectric tests. Before each test, freshProcess clears the static state
 * that the app's singletons and the stubs keep between tests. A test then calls start to build and
 * resume the activity. The stubbed channel SDK posts its answers to the main looper, so tests call
 * idle to deliver them. When an answer ends in System.exit, they call idleUntilExit instead.
 */
package com.zalrilin.dreamonepiece;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bzsuper.sdk.plugin.BzPay;
import com.s.core.notification.SNotificationCenter;
import com.sdk.core.plugin.PluginManager;
import com.zalrilin.dreamonepiece.platform.feiliu.FeiLiuActivity;
import com.zalrilin.dreamonepiece.platform.feiliu.PlatformFeiLiuLoginAndPay;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts every test from a fresh process state, as the app does: Robolectric keeps the app's
 * singletons between tests, so they are dropped here.
 */
public abstract class GameTestSupport
{
	protected ActivityController<FeiLiuActivity> controller;
	protected FeiLiuActivity game;

	@Before
	public void freshProcess() throws Exception
	{
		// Reflection nulls PluginManager's private static field named instance. If that field is
		// renamed, getDeclaredField throws NoSuchFieldException and every test fails here.
		Field plugins = PluginManager.class.getDeclaredField("instance");
		plugins.setAccessible(true);
		plugins.set(null, null);
		PlatformFeiLiuLoginAndPay.getInstance().unInit();
		SNotificationCenter.getInstance().clear();
		// BzPay's paid flag and the main-frame flag are static, so a test that sets them would
		// otherwise change the tests that run after it.
		BzPay.getInstance().setPaid(false);
		Cocos2dxHelper.setEnterMainFrame(false);
	}

	protected FeiLiuActivity start()
	{
		controller = Robolectric.buildActivity(FeiLiuActivity.class).setup();
		game = controller.get();
		return game;
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under a tag, such as the channel SDK stand-in's "BzSDK". */
	protected static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		// Only the message text is kept, so tests compare plain strings such as "exit".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main looper and returns the status System.exit was called with, or null. */
	protected static Integer idleUntilExit()
	{
		// Every permission check passes, so only System.exit is stopped. checkExit throws
		// ExitTrapped, which unwinds out of the looper task to the catch below. A task that
		// catches SecurityException would swallow it, and the method would then return null. On
		// Java 18 and later, this call throws unless the JVM runs with
		// java.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkPermission(Permission perm) {}
			@Override public void checkPermission(Permission perm, Object context) {}
			@Override public void checkExit(int status) { throw new ExitTrapped(status); }
		});
		try {
			idle();
			return null;
		} catch (ExitTrapped e) {
			return e.status;
		} finally {
			System.setSecurityManager(null);
		}
	}

	static class ExitTrapped extends SecurityException
	{
		final int status;

		ExitTrapped(int status)
		{
			this.status = status;
		}
	}
}
