/*
 * Holds app-wide ad flags, ad unit IDs and the interstitial count as mutable statics;
 * InitSplashActivity overwrites IDs and flags at startup, and Tab1 reads the banner flags and
 * banner ID.
 */
package Util;

public class Contantes {

	public static boolean ADMOB_FULLSCREEN_ADS = false;
	public static boolean ADMOB_BANNER_ADS = false;
	public static boolean STARAPP_FULLSCREEN_ADS = false;
	public static boolean STARAPP_BANNER_ADS = false;

	public static String STARAPP_DEVELOPERID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static String STARAPP_APPID = "YOUR_STARTAPP_APP_ID";
	public static int ConteoInterstitial = 1;
	public static boolean ANUNCIOS_ALTERNADOS = false;

	public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	public static String ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
	
}
