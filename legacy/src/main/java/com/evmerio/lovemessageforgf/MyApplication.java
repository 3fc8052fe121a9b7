/*
 * Initializes the AppLovin SDK when the process starts, fills the static ad unit, placement and
 * analytics key fields that other classes read, and creates the shared EventAnalytics and
 * AppOpenManager instances. attachBaseContext installs MultiDex before onCreate runs, so classes
 * in secondary dex files can be loaded by then. The static fields stay null until onCreate assigns
 * them, so any code that reads them must run after the application is created.
 */
package com.evmerio.lovemessageforgf;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;

public class MyApplication extends Application {
    // GOOGLE ANALYTICS

    private static final String PROPERTY_ID = "YOUR_GA_PROPERTY_ID";
    public static EventAnalytics eventAnalytics;
    static final String privacyPolicy = "https://company.example/privacy/";

    static String ADMOBADS_APP_ID;
    static String AD_UNIT_ID_BANNER, AD_UNIT_ID_NATIVEBANNER,AD_UNIT_ID_INTER, AD_UNIT_ID_INTER_EXIT,
            AD_UNIT_ID_REWARDS_NAME_CAKE,AD_UNIT_ID_REWARDS_GREETINGS,AD_UNIT_ID_REWARDS_PREMIUM,AD_UNIT_ID_REWARDS_GIF;

    static String Flurry_APIKEY;
    public static String AD_UNIT_ID_OPEN_AD;
    public static String PLACEMENT_ID_NATIVE_AD;

    static final String appurl="https://play.google.com/store/apps/details?id=com.evmerio.lovemessageforgf";

    static final String icon_URL = "https://assets.example/android/icon_xml/gfmessages.xml";
    static final String popuup_URL2 = "https://assets.example/android/popupbanner_xml/gfmessages.xml";

   public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        // Loads the AsyncTask class on the main thread before anything else, and swallows any
        // failure, even an Error, so startup carries on.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }
        super.onCreate();


        AppLovinSdk.initializeSdk(this);

        AD_UNIT_ID_OPEN_AD = "YOUR_AD_UNIT_ID_OPEN_AD";
        PLACEMENT_ID_NATIVE_AD = "YOUR_PLACEMENT_ID_NATIVE_AD";


        ADMOBADS_APP_ID= "YOUR_ADMOB_APP_ID";
        AD_UNIT_ID_INTER="YOUR_AD_UNIT_ID_INTER";

        AD_UNIT_ID_INTER_EXIT="YOUR_AD_UNIT_ID_INTER_EXIT";

        AD_UNIT_ID_REWARDS_NAME_CAKE = "YOUR_AD_UNIT_ID_REWARDS_NAME_CAKE";

        AD_UNIT_ID_REWARDS_GREETINGS = "YOUR_AD_UNIT_ID_REWARDS_GREETINGS";

        AD_UNIT_ID_BANNER = "YOUR_AD_UNIT_ID_BANNER";

        AD_UNIT_ID_NATIVEBANNER = "YOUR_AD_UNIT_ID_NATIVEBANNER";

        AD_UNIT_ID_REWARDS_PREMIUM = "YOUR_AD_UNIT_ID_REWARDS_PREMIUM";

        AD_UNIT_ID_REWARDS_GIF = "YOUR_AD_UNIT_ID_REWARDS_GIF";

        Flurry_APIKEY = "YOUR_FLURRY_API_KEY";


        // Passes the application context so the analytics object is not tied to the lifetime of
        // any activity.
        eventAnalytics = new EventAnalytics(getApplicationContext());
        // Created last, after every ad ID including AD_UNIT_ID_OPEN_AD has been assigned.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here because this callback comes before onCreate and is the first point with a base
        // context available.
        MultiDex.install(base);
    }

}
