/*
 * Plain mutable holders for settings, login, pay, version and share data passed between game and
 * platform; they have public fields and no logic.
 */
package com.zalrilin;

/**
 * Data the game and the channel platforms hand each other.
 */
public class PlatformAndGameInfo
{
	public static class GameInfo
	{
		public int debug_mode;
		public int screen_orientation;
		public String platform_type_str;
		public int platform_type;
	}

	public static class LoginInfo
	{
		/** 0 logged in, 1 not */
		public int login_result;
		/**
		 * GameActivity keeps only the part before the first comma as the player's uid.
		 */
		public String account_uid_str;
	}

	public static class VersionInfo
	{
	}

	public static class PayInfo
	{
		/** 0 paid, 1 failed */
		public int result;
		public float price;
		public String product_name;
		public String product_id;
		public String order_serial;
		public String description;
	}

	public static class ShareInfo
	{
	}
}
