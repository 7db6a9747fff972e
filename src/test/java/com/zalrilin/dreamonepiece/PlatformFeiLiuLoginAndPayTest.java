/*
 * Each test starts the activity with the stubbed channel SDK. It then either triggers a channel
 * event through BzSDK (a result code, or onLogout) or calls the platform singleton directly. Next
 * it idles the main looper, so the stub's posted answers reach the platform. Results are read back
 * from toasts, dialogs, platform and activity fields, and the messages the stubs log under
 * "BzSDK". Start-up already signs in unless auto-login is turned off.
 */
package com.zalrilin.dreamonepiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.plugin.BzPay;
import com.sdk.core.plugin.PluginManager;
import com.sdk.core.plugin.platform.PlatformPlugin;
import com.sy.framework.platform.SYSDKPlatform;
import com.zalrilin.PlatformAndGameInfo;
import com.zalrilin.dreamonepiece.platform.feiliu.PlatformFeiLiuLoginAndPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformFeiLiuLoginAndPayTest extends GameTestSupport
{

	/**
	 * Stream.count returns long, so assertEquals(1, ...) resolves to the long overload, with 1
	 * widened.
	 */
	private static long count(List<String> messages, String prefix)
	{
		return messages.stream().filter(m -> m.startsWith(prefix)).count();
	}

	@Test
	public void whileLoggedInALoginOnlyToastsAndAFailedLoginLogsOut()
	{
		start();
		PlatformFeiLiuLoginAndPay platform = PlatformFeiLiuLoginAndPay.getInstance();
		// start() already signed in, so this call only toasts. The single "login " message is the
		// start-up login.
		platform.callLogin();
		idle();
		assertEquals("已经登录", ShadowToast.getTextOfLatestToast());
		assertEquals(1, count(logs("BzSDK"), "login "));

		// Code 5 (a failed login, per the test name) logs the player out and sets login_result to
		// 1, where a signed-in state gives 0.
		BzSDK.getInstance().onResult(5, "cancelled");
		idle();
		assertFalse(platform.isLogin);
		assertEquals(1, platform.getLoginInfo().login_result);
	}

	@Test
	public void channelLogoutOutsideTheMainFrameResetsAndQuits()
	{
		start();
		PlatformFeiLiuLoginAndPay platform = PlatformFeiLiuLoginAndPay.getInstance();
		BzSDK.getInstance().onResult(10, "logout");
		// The main-frame flag is left false by freshProcess, so logout quits with status 0. It
		// also submits type 5 role data whose role id, name and level are empty strings (null
		// would print "null") with server 1.
		assertEquals(Integer.valueOf(0), idleUntilExit());
		assertFalse(platform.isLogin);
		assertEquals("成功注销", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("BzSDK").containsAll(List.of(
				"submitExtraData type=5 role=/ level= server=1/ money=0", "exit")));
	}

	@Test
	public void channelLogoutInsideTheMainFrameAsksThenLogsInAgain()
	{
		start();
		String first = game.loginInfo.account_uid_str;
		// Inside the main frame, the same logout asks before quitting.
		Cocos2dxHelper.setEnterMainFrame(true);
		BzSDK.getInstance().onLogout();
		idle();
		// The platform signs in again at once, and BzUser numbers each login, so the uid changes.
		assertNotEquals(first, game.loginInfo.account_uid_str);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要注销!", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// ShadowProcess only records the kill, so the test keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void accountSwitchLogsInWithANewAccount()
	{
		start();
		String first = game.loginInfo.account_uid_str;
		// Code 8 produces an analytics logout, a switchLogin that names the old user id (the part
		// of account_uid_str before the first comma), and then a fresh login.
		BzSDK.getInstance().onResult(8, "switch");
		idle();
		List<String> sdk = logs("BzSDK");
		assertTrue(sdk.contains("analytics logout"));
		assertTrue(sdk.contains("switchLogin from " + first.split(",")[0]));
		assertNotEquals(first, game.loginInfo.account_uid_str);
		assertTrue(PlatformFeiLiuLoginAndPay.getInstance().isLogin);
	}

	@Test
	public void payResultReachesTheGame()
	{
		start();
		// These LastLoginHelp statics become the server and role fields of the pay parameters.
		LastLoginHelp.mPlayerId = 7;
		LastLoginHelp.mPlayerName = "Hero";
		LastLoginHelp.mServerID = 3;
		LastLoginHelp.mServerName = "S3";
		PlatformAndGameInfo.PayInfo payInfo = new PlatformAndGameInfo.PayInfo();
		payInfo.product_id = "gem60";
		payInfo.product_name = "60 gems";
		// The price of 6.9 reaches PayParams as price=6, so the fraction is dropped rather than
		// rounded (rounding would give 7).
		payInfo.price = 6.9f;
		payInfo.order_serial = PlatformFeiLiuLoginAndPay.getInstance().generateNewOrderSerial();
		PlatformFeiLiuLoginAndPay.getInstance().callPayRecharge(payInfo);
		idle();
		// The activity gets the same PayInfo back. Result 1 follows the stub's unpaid code 34.
		assertSame(payInfo, game.payResult);
		assertEquals(1, payInfo.result);
		String pay = logs("BzSDK").stream().filter(m -> m.startsWith("pay ")).findFirst().get();
		// The order is a 36-character hex-and-dash serial. The product name fills both name and
		// description, level and vip are 0, and the product id is carried in extension.
		assertTrue(pay, pay.matches("pay order=[0-9a-f-]{36} product=gem60/60 gems/60 gems price=6 .*"
				+ " server=3/S3 role=7/Hero level=0 vip=0 .* extension=gem60"));

		// When paid, the stub answers 33 and the result turns 0.
		BzPay.getInstance().setPaid(true);
		PlatformFeiLiuLoginAndPay.getInstance().callPayRecharge(payInfo);
		idle();
		assertEquals(0, payInfo.result);
	}

	@Test
	public void gameExitSubmitsTheRoleAndQuits()
	{
		start();
		PlatformFeiLiuLoginAndPay.getInstance().onGameExit();
		assertEquals(Integer.valueOf(0), idleUntilExit());
		assertTrue(logs("BzSDK").contains("exit"));
	}

	@Test
	public void roleDataReachesTheChannel()
	{
		start();
		PlatformPlugin plugin = (PlatformPlugin) PluginManager.getInstance().findByType(PlatformPlugin.class);
		// The map is a HashMap copy because Map.of is immutable, and the puts below would throw
		// UnsupportedOperationException.
		Map<String, String> role = new HashMap<>(Map.of("roleId", "r1", "roleName", "Hero", "roleLevel", "12",
				"zoneId", "3", "zoneName", "S3", "roleVipLevel", "2", "isRoleLogin", "true"));
		// The submit type follows the calls: isRoleLogin "true" gives 2, "false" gives 3, and a
		// level-up gives 4 with the new level 13.
		plugin.setRoleInfo(role);
		role.put("isRoleLogin", "false");
		plugin.setRoleInfo(role);
		plugin.onRoleLevelUpgrade(13);
		role.put("zoneId", "third");
		// A zone id that is not a number still submits type 3, but with blank role data: empty
		// fields and server 1.
		plugin.setRoleInfo(role);
		List<String> sdk = logs("BzSDK");
		assertTrue(sdk.toString(), sdk.containsAll(List.of(
				"submitExtraData type=2 role=r1/Hero level=12 server=3/S3 money=0",
				"submitExtraData type=3 role=r1/Hero level=12 server=3/S3 money=0",
				"submitExtraData type=4 role=r1/Hero level=13 server=3/S3 money=0",
				"submitExtraData type=3 role=/ level= server=1/ money=0")));
		assertTrue(logs("SYSDK").contains("com.s.plugin.platform.SPlatformWrapper->submitGameEvent type:2"));
	}

	@Test
	public void withoutAutoLoginTheGameLogsInOnlyWhenAsked()
	{
		assertTrue(PlatformFeiLiuLoginAndPay.isAutoLogin(org.robolectric.RuntimeEnvironment.getApplication()));
		// Auto-login defaults to true. Turning it off before start leaves the activity with no
		// login info.
		PlatformFeiLiuLoginAndPay.setAutoLogin(org.robolectric.RuntimeEnvironment.getApplication(), false);
		start();
		assertNull(game.loginInfo);
		// Before any login, the anti-addiction query reports failure with "not logged in".
		SYSDKPlatform.getInstance().doAntiAddictionQuery();
		assertTrue(logs("PlatformFeiLiuLoginAndPay").contains("msg:防成谜查询失败回调\t result:{msg=not logged in}"));

		PlatformFeiLiuLoginAndPay.getInstance().callLogin();
		idle();
		assertEquals(0, game.loginInfo.login_result);
		// The requested login runs the query once, and this time it succeeds.
		assertEquals(1, count(logs("PlatformFeiLiuLoginAndPay"), "msg:防成谜查询成功回调"));
	}

	@Test
	public void feedbackShowsOnlyInsideTheMainFrame()
	{
		start();
		PlatformFeiLiuLoginAndPay.getInstance().callPlatformFeedback();
		assertNull(ShadowDialog.getLatestDialog());
		Cocos2dxHelper.setEnterMainFrame(true);
		PlatformFeiLiuLoginAndPay.getInstance().callPlatformFeedback();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FeedBackDialog && dialog.isShowing());
		// The dialog's content view holds the WebView as its first child. Its URL joins the
		// feedback base URL with the LastLoginHelp statics, while gameId, vipLvl and platformId
		// are 0 here.
		WebView page = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(ZalrilinConfig.UrlFeedBack + "?puid=" + LastLoginHelp.mPuid + "&gameId=0&serverId="
				+ LastLoginHelp.mServerID + "&playerId=" + LastLoginHelp.mPlayerId + "&playerName="
				+ LastLoginHelp.mPlayerName + "&vipLvl=0&platformId=0", shadowOf(page).getLastLoadedUrl());
		// Login set mPuid to the channel user id.
		assertEquals(game.loginInfo.account_uid_str.split(",")[0], LastLoginHelp.mPuid);
	}

	@Test
	public void infoCallsAndUnInit()
	{
		start();
		PlatformFeiLiuLoginAndPay platform = PlatformFeiLiuLoginAndPay.getInstance();
		PlatformAndGameInfo.GameInfo info = platform.getGameInfo();
		assertEquals(1, info.debug_mode);
		assertEquals(1, info.screen_orientation);
		assertEquals("Android_51", info.platform_type_str);
		assertEquals(51, info.platform_type);
		assertEquals(0, platform.getLoginInfo().login_result);
		assertNotEquals(platform.generateNewOrderSerial(), platform.generateNewOrderSerial());

		PlatformAndGameInfo.VersionInfo version = new PlatformAndGameInfo.VersionInfo();
		platform.notifyVersionUpateInfo(version);
		// A null version info is ignored, and the activity keeps the earlier one.
		platform.notifyVersionUpateInfo(null);
		assertSame(version, game.versionInfo);

		// unInit drops the singleton. getInstance then returns another object, and the old
		// object's login info becomes null.
		platform.unInit();
		assertNotEquals(platform, PlatformFeiLiuLoginAndPay.getInstance());
		assertNull(platform.getLoginInfo());
	}
}
