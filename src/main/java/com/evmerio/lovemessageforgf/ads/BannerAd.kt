/*
 * Keeps a single adaptive banner AdView shared across screens. It loads the banner only when the
 * "show_banner_ad" preference is true. loadBanner destroys any previous view, builds a new one
 * sized to the screen width, retries failed loads within a limit, and sets isBannerAdLoaded to
 * true on success. addBannerAdViewToLayout moves that same view into whichever LinearLayout asks
 * for it. loadBannerAdLiveData only exposes the flag that setLoadBannerAdValue writes.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evmerio.lovemessageforgf.BaseApplication

object BannerAd {
    private const val TAG = "BannerAd"
    /**
     * Built with the activity passed to loadBanner and kept until the next load replaces it.
     */
    private var adView: AdView? = null
    private var adRequest: AdRequest? = null
    private var loadBannerAdLive: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBannerAdLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Retry budget for failed loads, reset to 3 after each success.
     */
    internal var limit = 3

    val loadBannerAdLiveData: MutableLiveData<Boolean>
        get() = loadBannerAdLive

    fun loadBanner(a: Activity) {
        val sp = a.getSharedPreferences("SP", Context.MODE_PRIVATE)
        // The preference defaults to false, so banners stay off unless that flag is stored as
        // true.
        if (!sp.getBoolean("show_banner_ad", false)) {
            Log.i("BannerAd-AB", "Showing native banner")
            return
        }
        // Destroys the old view before replacing it, so only one banner exists at a time.
        adView?.destroy()
        adView = AdView(a)
        val adSize = getAdSize(a)
        adView!!.setAdSize(adSize)
        adView!!.setAdUnitId(BaseApplication.AD_UNIT_ID_BANNER)
        adView!!.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e(TAG, "Banner - Failed to load")
                // The reload runs before the decrement. With limit 3 the first failure retries and
                // leaves 2, then 1, then 0. That gives at most three retries after the first
                // failure.
                if (limit > 0) {
                    loadBanner(a)
                    limit--
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e(TAG, "Banner - loaded")
                isBannerAdLoaded.setValue(true)
                limit = 3
            }
        })
        adRequest = AdRequest.Builder().build()

        adView!!.loadAd(adRequest!!)
    }

    fun addBannerAdViewToLayout(bannerLayout: LinearLayout) {
        bannerLayout.removeAllViews()
        val parent = adView?.getParent()
        // A View can have only one parent; addView would throw if the banner were still attached
        // to a previous layout.
        if (parent != null) {
            (parent as ViewGroup).removeView(adView)
        }
        // If no banner has been built yet, for example when the preference is off, the layout is
        // simply left empty.
        adView?.let { bannerLayout.addView(it) }
    }

    private fun getAdSize(a: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = a.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // Converts pixels to dp; for example, 1080 px at density 2.75 gives a width of 392.
        val adWidth = (adWidthPixels / density).toInt()

        // The SDK picks the banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, adWidth)
    }

    /**
     * Writes the value through setValue, so it must be called on the main thread.
     */
    fun setLoadBannerAdValue(v: Boolean) {
        loadBannerAdLive.value = v
    }
}
