/*
 * On create, it fetches the channel's platform from mGameCfg, registers itself as all three
 * callbacks and initializes the platform. It starts login at once when isAutoLogin says so. The
 * platform then calls back, and the activity records readiness, version, login and pay results in
 * public fields for the game to read. The login uid also goes into LastLoginHelp.
 */
package com.zalrilin.dreamonepiece;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalrilin.IGameActivity;
import com.zalrilin.IPlatformLoginAndPay;
import com.zalrilin.PlatformAndGameInfo;
import com.zalrilin.dreamonepiece.platform.feiliu.PlatformFeiLiuLoginAndPay;

/**
 * The game's activity: it sets the platform of its channel going and keeps what the platform
 * reports where the game reads it.
 */
public class GameActivity extends Activity implements IGameActivity,
		GameInterface.IPlatformSDKStateCallback, GameInterface.IGameUpdateStateCallback,
		GameInterface.IGameAppStateCallback
{
	private static final String TAG = "GameActivity";

	protected GameConfig mGameCfg;
	protected IWXAPI api;

	public boolean platformReady = false;
	public PlatformAndGameInfo.LoginInfo loginInfo;
	public PlatformAndGameInfo.PayInfo payResult;
	public PlatformAndGameInfo.VersionInfo versionInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		IPlatformLoginAndPay platform = mGameCfg.getPlatform();
		// Callbacks are set before init, so results the platform reports during or right after
		// init have a receiver.
		platform.setPlatformSDKStateCallback(this);
		platform.setGameUpdateStateCallback(this);
		platform.setGameAppStateCallback(this);
		// GameInfo is left at its defaults: zero for the ints, null for the strings.
		platform.init(this, new PlatformAndGameInfo.GameInfo());
		if (PlatformFeiLiuLoginAndPay.isAutoLogin(this)) {
			platform.callLogin();
		}
	}

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@Override
	public void notifyInitPlatformSDKComplete()
	{
		Log.d(TAG, "platform SDK ready");
		platformReady = true;
	}

	@Override
	public void notifyVersionCheckResult(PlatformAndGameInfo.VersionInfo versionInfo)
	{
		this.versionInfo = versionInfo;
	}

	@Override
	public void notifyLoginResut(PlatformAndGameInfo.LoginInfo loginInfo)
	{
		Log.d(TAG, "login " + loginInfo.login_result + " " + loginInfo.account_uid_str);
		this.loginInfo = loginInfo;
		// Only the first comma-separated part is kept: "10042,abc" stores "10042", and a uid with
		// no comma is stored whole.
		LastLoginHelp.mPuid = loginInfo.account_uid_str.split(",")[0];
	}

	@Override
	public void notifyPayRechargeResult(PlatformAndGameInfo.PayInfo payInfo)
	{
		Log.d(TAG, "pay " + payInfo.order_serial + " result " + payInfo.result);
		this.payResult = payInfo;
	}
}
