/*
 * Groups the three callback interfaces GameActivity implements: SDK readiness, version-check
 * results, and login and pay outcomes.
 */
package com.zalrilin.dreamonepiece;

import com.zalrilin.PlatformAndGameInfo;

/**
 * The game's callbacks that a platform reports to.
 */
public class GameInterface
{
	public interface IPlatformSDKStateCallback
	{
		void notifyInitPlatformSDKComplete();
	}

	public interface IGameUpdateStateCallback
	{
		void notifyVersionCheckResult(PlatformAndGameInfo.VersionInfo versionInfo);
	}

	public interface IGameAppStateCallback
	{
		void notifyLoginResut(PlatformAndGameInfo.LoginInfo loginInfo);

		void notifyPayRechargeResult(PlatformAndGameInfo.PayInfo payInfo);
	}
}
