/*
 * Loads one bottom ad for a screen through a fallback chain: a native ad first, then the primary
 * banner unit if that fails, then the backup banner unit if the primary also fails. The fields
 * adView and nativeAd hold the ads currently shown. Each new load destroys the one before it, and
 * adsOnResume, adsOnPause and adsOnDestroy act on these same objects, so the host screen forwards
 * its lifecycle calls here.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.databinding.AdUnifiedBinding

/**
 * A screen's own bottom ad: a native banner in flAdplaceholder, or else a banner in adsLayout
 * (backup unit after a failure). Nothing is loaded when Remote Config chose the activity's
 * adaptive banner (BannerAd).
 */
class Ads_BannerAndNativeBanner {
    private val tag = "BannerAndNativeBanner"
    private var adView: AdView? = null
    private var nativeAd: NativeAd? = null

    fun LoadNativeANDBannerAds(activity: Activity, adsLayout: LinearLayout?, flAdplaceholder: FrameLayout?) {
        val sp = activity.getSharedPreferences("SP", Context.MODE_PRIVATE)
        // The default is false, so if the key is absent the native ad still loads.
        if (sp.getBoolean("show_banner_ad", false)) {
            return
        }
        AdLoader.Builder(activity, BaseApplication.AD_UNIT_ID_NATIVEBANNER)
            .forNativeAd { ad ->
                nativeAd?.destroy()
                // The previous native ad is destroyed before the new one is stored, so repeated
                // loads keep only one live ad.
                nativeAd = ad
                // An ad that arrives after the activity began finishing, or when there is no
                // placeholder to show it in, is released at once and never shown.
                if (activity.isFinishing || flAdplaceholder == null) {
                    ad.destroy()
                    return@forNativeAd
                }
                // Only the headline is bound. It is registered as headlineView before setNativeAd
                // so the SDK treats that view as an asset of this ad.
                val adBinding = AdUnifiedBinding.inflate(activity.layoutInflater)
                adBinding.adHeadline.text = ad.headline
                adBinding.adView.headlineView = adBinding.adHeadline
                adBinding.adView.setNativeAd(ad)
                // The placeholder is cleared first, so it always holds just the latest ad view.
                flAdplaceholder.removeAllViews()
                flAdplaceholder.addView(adBinding.root)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(tag, "Native banner failed: ${loadAdError.message}")
                    // On native failure the fallback banner goes into adsLayout, not into
                    // flAdplaceholder.
                    loadBanner(activity, adsLayout, BaseApplication.AD_UNIT_ID_BANNER)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Retries at most once. The primary unit fails → the backup unit loads; the backup fails → its
     * view is removed and nothing further is tried, because the retry only runs when adUnitId is
     * not the backup.
     */
    private fun loadBanner(activity: Activity, adsLayout: LinearLayout?, adUnitId: String) {
        if (adsLayout == null || activity.isFinishing) return
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.setAdUnitId(adUnitId)
        banner.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(tag, "Banner $adUnitId failed: ${loadAdError.message}")
                // The failed view is removed so an empty banner does not take space in the layout.
                adsLayout.removeView(banner)
                if (adUnitId != BaseApplication.AD_UNIT_ID_BANNER_BACKUP) {
                    loadBanner(activity, adsLayout, BaseApplication.AD_UNIT_ID_BANNER_BACKUP)
                }
            }
        })
        // The banner shown before is destroyed before the new one takes its place in adView and in
        // the layout.
        adView?.destroy()
        adView = banner
        adsLayout.removeAllViews()
        adsLayout.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }

    fun adsOnResume() {
        adView?.resume()
    }

    fun adsOnPause() {
        adView?.pause()
    }

    /**
     * Both references are nulled, so any later resume, pause or destroy call does nothing.
     */
    fun adsOnDestroy() {
        adView?.destroy()
        adView = null
        nativeAd?.destroy()
        nativeAd = null
    }
}
