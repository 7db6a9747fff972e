/*
 * Runs the game's Android activity with its GameConfig set to channel 51, and passes each
 * lifecycle, activity-result, permission, configuration and focus event on to SPluginWrapper. Each
 * forwarder calls the superclass handler first. On create the activity records itself as the
 * static instance and reads WX_APP_ID from the manifest meta-data into ZalrilinConfig. If that ID
 * is non-empty, it then creates and registers the inherited api object. restartApp relaunches the
 * activity and ends the current process.
 */
package com.zalrilin.dreamonepiece.platform.feiliu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sy.framework.SPluginWrapper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrilin.dreamonepiece.GameActivity;
import com.zalrilin.dreamonepiece.GameConfig;
import com.zalrilin.dreamonepiece.ZalrilinConfig;

@SuppressLint("Override")
public class FeiLiuActivity extends GameActivity
{
	/**
	 * Set in onCreate to the most recently created activity and null before that; nothing here
	 * clears it, so after onDestroy it still points at the old activity.
	 */
	private static FeiLiuActivity sInstance = null;
	private boolean doInitWeChat = false;
	public static FeiLiuActivity getInstance()
	{
		return FeiLiuActivity.sInstance;
	}
	public FeiLiuActivity()
	{
		// Channel 51 is the same number that PlatformFeiLiuLoginAndPay.init writes into
		// game_info.platform_type.
		mGameCfg = new GameConfig(this, 51);//注意这里设置本APK版本的渠道
	}
	/**
	 * The forwarders below share one order: the superclass handler runs before SPluginWrapper sees
	 * the event.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		SPluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		SPluginWrapper.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		SPluginWrapper.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the WX setup, so getInstance already returns this activity during the rest of
		// onCreate.
		FeiLiuActivity.sInstance = this;
		// doInitWeChat is per instance, so a recreated activity reads the manifest meta-data
		// again. A missing package or a missing WX_APP_ID key leaves ZalrilinConfig.WX_APP_ID
		// unchanged.
		if (!this.doInitWeChat) {
			ApplicationInfo appInfo = null;
			try{
				appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			}
			catch(PackageManager.NameNotFoundException e){
			}
			if (appInfo != null && appInfo.metaData != null) {
				String wx_appid = appInfo.metaData.getString("WX_APP_ID");
				if (wx_appid != null)
					ZalrilinConfig.WX_APP_ID = wx_appid;
			}
			this.doInitWeChat = true;
		}
		// A null or empty ID skips both calls, and the inherited api field keeps whatever value it
		// had.
		if (ZalrilinConfig.WX_APP_ID != null  && !(ZalrilinConfig.WX_APP_ID.equals(""))) {
			api = WXAPIFactory.createWXAPI(this, ZalrilinConfig.WX_APP_ID, false);
			api.registerApp(ZalrilinConfig.WX_APP_ID);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		SPluginWrapper.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		SPluginWrapper.onNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SPluginWrapper.onPause();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SPluginWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	public void onRestart()
	{
		super.onRestart();
		SPluginWrapper.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SPluginWrapper.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		SPluginWrapper.onSaveInstanceState(outState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		SPluginWrapper.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		SPluginWrapper.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		SPluginWrapper.onWindowFocusChanged(hasFocus);
	}
	public void restartApp() {
		// Uses the static instance rather than this, so onCreate must have run first.
		// FLAG_ACTIVITY_NEW_TASK is set on the intent, and the launch request goes out before
		// killProcess ends the current process.
		Intent intent = new Intent(FeiLiuActivity.getInstance(), FeiLiuActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		FeiLiuActivity.getInstance().startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
