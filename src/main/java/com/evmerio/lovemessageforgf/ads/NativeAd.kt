/*
 * Loads one native ad for the exit unit and binds its headline, body and call-to-action into the
 * splash binding's layoutNative. A failure is only logged, so the panel keeps whatever it held.
 * The nativeAd field keeps the current ad, so a new load destroys the previous one and
 * destroyNativeAd releases the last one.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.databinding.AdUnifiedBinding
import com.evmerio.lovemessageforgf.databinding.FragmentSplashBinding

/**
 * The native ad of the splash exit panel (layoutNative). With no ad the panel shows only its
 * Yes / No / Rate buttons.
 */
class NativeAd {
    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    fun refreshAd(activity: Activity, binding: FragmentSplashBinding) {
        AdLoader.Builder(activity, BaseApplication.PLACEMENT_ID_NATIVE_AD_EXIT)
            .forNativeAd { ad ->
                nativeAd?.destroy()
                // Stored before the finishing check, so destroyNativeAd can still reach it.
                nativeAd = ad
                // An ad that arrives after the activity began finishing is destroyed and never
                // shown.
                if (activity.isFinishing) {
                    ad.destroy()
                    return@forNativeAd
                }
                // Each text view is registered on the ad view before setNativeAd, so the SDK links
                // those views to this ad.
                val adBinding = AdUnifiedBinding.inflate(activity.layoutInflater)
                adBinding.adHeadline.text = ad.headline
                adBinding.adBody.text = ad.body
                adBinding.adCallToAction.text = ad.callToAction
                adBinding.adView.headlineView = adBinding.adHeadline
                adBinding.adView.bodyView = adBinding.adBody
                adBinding.adView.callToActionView = adBinding.adCallToAction
                adBinding.adView.setNativeAd(ad)
                // The old content is cleared first, so the panel holds only the latest ad.
                binding.layoutNative.removeAllViews()
                binding.layoutNative.addView(adBinding.root)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("NativeAd", "Exit native ad failed: ${loadAdError.message}")
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
