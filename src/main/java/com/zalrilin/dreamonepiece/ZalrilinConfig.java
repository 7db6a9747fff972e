/*
 * Mutable static settings; FeiLiuActivityTest expects WX_APP_ID to be filled once the game starts.
 */
package com.zalrilin.dreamonepiece;

/**
 * Settings of the game. WX_APP_ID is read from the manifest meta-data WX_APP_ID; UrlFeedBack is
 * the game server's feedback page.
 */
public class ZalrilinConfig
{
	public static String WX_APP_ID = "";
	public static String UrlFeedBack = "http://localhost:8080/feedback";
}
