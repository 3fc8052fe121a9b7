/*
 * Prepares the process at startup. attachBaseContext installs multidex first. onCreate then
 * initializes Fresco, clears its image caches when a network is active, and fills the ad-unit and
 * API-key strings in the companion object. The companion holds process-wide mutable settings. Any
 * lateinit one read before it is assigned throws UninitializedPropertyAccessException.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import androidx.multidex.MultiDex

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.analytics.FirebaseAnalytics

class MyApplication_Sticker : Application() {


    override fun onCreate() {
        super.onCreate()
        val context: Context = this@MyApplication_Sticker
        // Fresco must be initialized before the getImagePipeline call below, which uses the
        // initialized pipeline.
        Fresco.initialize(context)
        // Caches are cleared only when online. An offline start keeps cached images to show, and
        // an online start fetches them again.
        // CommonMV stays out of the build (README), so the active network is checked here.
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null) {
            Fresco.getImagePipeline().clearCaches()
        }

        // ads ids
        appId = "YOUR_ADMOB_APP_ID"
        // These assignments run after Stickers_Singaleton.onCreate has already set the same
        // values, because Android creates registered content providers before calling
        // Application.onCreate.
        interstitialId="YOUR_INTERSTITIAL_AD_UNIT_ID"
        exitInterstitialId="YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"
        rewardedId="YOUR_REWARDED_AD_UNIT_ID"
        bannerId="YOUR_BANNER_AD_UNIT_ID"
        bannerIdBackup="YOUR_BACKUP_BANNER_AD_UNIT_ID"
        nativeBannerId="YOUR_NATIVE_BANNER_AD_UNIT_ID"
        appOpenAdsID="YOUR_APP_OPEN_AD_UNIT_ID"
        Flurry_APIKEY="YOUR_FLURRY_API_KEY"

        }

    /**
     * These act as static fields shared by the whole process. firebaseAnalytics is never assigned
     * in this class; only Stickers_Singaleton.onCreate sets it.
     */
    companion object {

        // ads ids
        lateinit var appId:String
         lateinit var interstitialId:String
         lateinit var rewardedId:String
         lateinit var bannerId:String
         lateinit var bannerIdBackup:String
         lateinit var nativeBannerId:String
         lateinit var appOpenAdsID:String
         lateinit var exitInterstitialId:String
         lateinit var Flurry_APIKEY:String
        lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Unlike the lateinit ids, these vars have initializers, so they can be read without any
         * setup step.
         */
        var APPLINK = "https://play.google.com/store/apps/details?id=com.example.stickerapp"
        var stickercontent222 = "com.evmerio.lovemessageforgf.stickercontentprovider"
        var CATEGORY_URL = "https://cdn.example/lovestickerscategory.json"
        var CATEGORY_FILE_NAME = "category.json"
        var BASE_STICKER_URL = "https://cdn.example/stickers/"
        var BASE_SUBCATEGORY_URL = "https://cdn.example/loveStickersJson/"
     }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // attachBaseContext runs before content providers are created and before onCreate, so
        // classes in secondary dex files can be loaded by all later startup code.
        MultiDex.install(this)
    }

}
