/*
 * Static, process-wide fields holding the last player's details; GameActivity sets mPuid from the
 * login uid.
 */
package com.zalrilin.dreamonepiece;

/**
 * The last login's player, as the game engine reports it.
 */
public class LastLoginHelp
{
	public static int mPlayerId;
	public static String mPlayerName;
	public static int mServerID;
	public static String mServerName;
	public static int mlv;
	public static int mVipLvl;
	public static int mGold;
	public static String mPuid;
	public static int mGameid;
	public static int mPlatform;
}
