/*
 * A content provider that serves as an early startup hook, since Android calls its onCreate before
 * Application.onCreate. That onCreate initializes Fresco and writes every configuration string in
 * MyApplication_Sticker's companion. It then starts Firebase Analytics and the Flurry agent.
 * Because of this order, code that runs between provider creation and Application.onCreate already
 * sees the companion's lateinit ids assigned.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class Stickers_Singaleton : ContentProvider() {


    override fun onCreate(): Boolean {
        Fresco.initialize(context)

        // Each value written here matches the initializer on the same companion var, so the result
        // is the same whichever runs last.
        MyApplication_Sticker.APPLINK = "https://play.google.com/store/apps/details?id=com.example.stickerapp"
        MyApplication_Sticker.CATEGORY_URL = "https://cdn.example/lovestickerscategory.json"
        MyApplication_Sticker.CATEGORY_FILE_NAME = "category.json"
        MyApplication_Sticker.BASE_STICKER_URL = "https://cdn.example/stickers/"
        MyApplication_Sticker.BASE_SUBCATEGORY_URL = "https://cdn.example/loveStickersJson/"
        MyApplication_Sticker.stickercontent222 = "com.evmerio.lovemessageforgf.stickercontentprovider"
         // ads ids
        MyApplication_Sticker.appId = "YOUR_ADMOB_APP_ID"
        // Assigning here matters because lateinit reads made before MyApplication_Sticker.onCreate
        // would otherwise throw.
        MyApplication_Sticker.interstitialId="YOUR_INTERSTITIAL_AD_UNIT_ID"
        MyApplication_Sticker.exitInterstitialId="YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"
        MyApplication_Sticker.rewardedId = "YOUR_REWARDED_AD_UNIT_ID"
        MyApplication_Sticker.bannerId="YOUR_BANNER_AD_UNIT_ID"
        MyApplication_Sticker.bannerIdBackup="YOUR_BACKUP_BANNER_AD_UNIT_ID"
        MyApplication_Sticker.nativeBannerId="YOUR_NATIVE_BANNER_AD_UNIT_ID"
        MyApplication_Sticker.appOpenAdsID="YOUR_APP_OPEN_AD_UNIT_ID"
        MyApplication_Sticker.Flurry_APIKEY="YOUR_FLURRY_API_KEY"

        // Firebase
        MyApplication_Sticker.firebaseAnalytics = Firebase.analytics

        // firebaseAnalytics must be assigned on the line above before this call. Next, Flurry is
        // built only when context is non-null, and it reads Flurry_APIKEY, so the key assignment
        // must stay ahead of it.
        MyApplication_Sticker.firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // flurry
        context?.let { FlurryAgent.Builder().build(it, MyApplication_Sticker.Flurry_APIKEY) }

        // Returning true reports to Android that the provider loaded successfully.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
       TODO("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
       TODO("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
       TODO("Not yet implemented")
     }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
       TODO("Not yet implemented")
    }
}
