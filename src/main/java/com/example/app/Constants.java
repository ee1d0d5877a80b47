/*
 * Shared identifiers: vivo app and media IDs for SDK start-up, ad position IDs for the splash and
 * interstitial code, and an analytics key.
 */
package com.example.app;

public final class Constants {


    public static final String App_ID = "YOUR_VIVO_APP_ID";


    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";


    //native
    public static String NATIVE_POSITION_ID = "";

    /**
     * Read by BaseSplashActivity.fetchSplashAd to create the splash ad parameters.
     */
    public static final String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";

    public static final String youmeng = "YOUR_UMENG_APPKEY";
    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
}
