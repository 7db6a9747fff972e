/*
 * Maps the channel number given at construction to its platform object. Only channel 51 is known,
 * and it yields the shared instance from that platform's getInstance; any other number gives null.
 */
package com.zalrilin.dreamonepiece;

import android.app.Activity;

import com.zalrilin.IPlatformLoginAndPay;
import com.zalrilin.dreamonepiece.platform.feiliu.PlatformFeiLiuLoginAndPay;

/**
 * The channel this APK is built for.
 */
public class GameConfig
{
	public final Activity activity;
	public final int channel;

	public GameConfig(Activity activity, int channel)
	{
		this.activity = activity;
		this.channel = channel;
	}

	/**
	 * @return the platform of this channel, or null for a channel this build lacks
	 */
	public IPlatformLoginAndPay getPlatform()
	{
		switch (channel) {
			case 51:
				return PlatformFeiLiuLoginAndPay.getInstance();
			default:
				return null;
		}
	}
}
