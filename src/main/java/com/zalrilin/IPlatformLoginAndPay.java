/*
 * Contract a channel platform implements for the game. It covers setup with game info and three
 * callbacks, login and account flows, pay requests with order serials, and lifecycle notices from
 * the game. It also covers version checks and extra pages such as feedback, forums, toolbar and
 * sharing. GameActivity sets the callbacks before calling init, and the platform reports results
 * back through them.
 */
package com.zalrilin;

import com.zalrilin.dreamonepiece.GameInterface;

/**
 * What the game asks of a channel platform.
 */
public interface IPlatformLoginAndPay
{
	/**
	 * GameActivity passes itself and a fresh GameInfo whose fields are all zero or null.
	 */
	void init(IGameActivity gameActivity, PlatformAndGameInfo.GameInfo gameInfo);

	boolean isTryUser();

	void callBindTryToOkUser();

	void receiveGameSvrBindTryToOkUserResult(int ret);

	void callLogin();

	void callAccountManage();

	void callLogout();

	void onLoginGame();

	void onGameExit();

	void onGamePause();

	void onGameResume();

	PlatformAndGameInfo.GameInfo getGameInfo();

	PlatformAndGameInfo.LoginInfo getLoginInfo();

	void notifyLoginResult(PlatformAndGameInfo.LoginInfo loginInfo);

	int callPayRecharge(PlatformAndGameInfo.PayInfo payInfo);

	void notifyPayRechargeRequestResult(PlatformAndGameInfo.PayInfo payInfo);

	void setPlatformSDKStateCallback(GameInterface.IPlatformSDKStateCallback callback);

	void setGameUpdateStateCallback(GameInterface.IGameUpdateStateCallback callback);

	void setGameAppStateCallback(GameInterface.IGameAppStateCallback callback);

	void callCheckVersionUpate();

	int isSupportInSDKGameUpdate();

	int getPlatformLogoLayoutId();

	void callToolBar(boolean isAssignPosition);

	void notifyVersionUpateInfo(PlatformAndGameInfo.VersionInfo versionInfo);

	String generateNewOrderSerial();

	void callPlatformFeedback();

	void callPlatformGameBBS();

	void unInit();

	void callPlatformSupportThirdShare(PlatformAndGameInfo.ShareInfo shareInfo);
}
