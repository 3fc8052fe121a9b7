/*
 * Manages two Google Mobile Ads interstitials in one singleton: a regular ad limited by a show
 * timer and a retry limit, and an exit ad with no such limits. Load methods fill the cached ad
 * fields, and display methods attach a FullScreenContentCallback, show the ad and reload after
 * dismissal or failure. The changeAdBool runnable, started through startRunnable, sets showbool
 * once interstitialTimer has passed, and displayInterstitial shows only while that flag is set.
 * Failed loads lower limit and may start a ten-second cooldown, and resetInterLimit allows loading
 * again once limit reaches zero.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.presentation.ui.fragment.HomeFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Ads_Interstitial {

    private lateinit var adRequest : AdRequest
    /**
     * Holds a loaded ad that has not been shown yet; while it is non-null, loadInterstitialAds
     * sends no new request.
     */
    private var interstitial: InterstitialAd? = null
    var exitInterstitial: InterstitialAd? = null
    private var startbool = false
    /**
     * True while a request is pending, so repeated load calls do not send duplicate requests.
     */
    private var isInterAdLoading = false
    var isInterShowing = false
    /**
     * Set by the second run of changeAdBool; displayInterstitial needs it to show and clears it
     * right after showing.
     */
    var showbool = false
    /**
     * Runnable phase: 0 means the next run arms the delay, 1 means the next run allows a show.
     */
    private var i = 0
    private var stopbool = false
    private var interstitialTimer = 30000 // 30 seconds
    private val handler = Handler()
    private var tag = "InterstitialFullScreen"
    private var job: Job? = null
    /**
     * Failed loads still allowed before loading stops; a successful load resets it to 5.
     */
    private var limit = 5
    /**
     * False during the ten-second cooldown after a failed load; while it is false,
     * loadInterstitialAds sends nothing.
     */
    private var timeOver = true

    // First run arms the timer; the delayed second run allows the next interstitial to be shown
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {
            if (i == 0) {
                i++

                startbool = true
                handler.postDelayed(this, interstitialTimer.toLong())
            } else {
                showbool = true
                i = 0
                stopbool = true
                startbool = false
                stopRunnable()
            }
        }
    }

    fun adsOnResume(activity: Activity){
        IronSource.onResume(activity)
    }

    fun adsOnPause(activity: Activity){
        IronSource.onPause(activity)
    }

    /**
     * Sends a request only when no cooldown is running, limit is positive, no ad is cached and no
     * request is pending.
     */
    fun loadInterstitialAds(activity: Activity) {
        if(timeOver && limit>0){
            if (interstitial != null || isInterAdLoading ) {
                return
            }
            adRequest = AdRequest.Builder().build()
            isInterAdLoading = true
            Log.d(tag, "Sending request")

            val unitAdsId = BaseApplication.AD_UNIT_ID_INTER

            InterstitialAd.load(activity, unitAdsId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, adError.message)
                    // Trace of five failures in a row: 5 goes to 4 with no wait, then 4, 3, 2 and
                    // 1 each start a ten-second cooldown as they drop. At 0 every request is
                    // refused until resetInterLimit runs.
                    if(limit == 5){
                        limit --
                    }
                    else if(limit in 1..4){
                        job = startLoadingTimer()
                        limit--
                    }
                    else if(limit == 0){
                        job?.cancel()
                    }
                    isInterAdLoading = false
                    interstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(tag, "Ad was loaded.")
                    limit = 5
                    isInterAdLoading = false
                    interstitial = interstitialAd
                }
            })
        }
        else Log.d(tag, "Not Sending request $timeOver, $limit")
    }

    fun loadInterstitial(activity: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(activity)
        }
    }

    /**
     * With no cached ad, this starts a load and calls the callback at once. With an ad cached but
     * showbool false, it also calls the callback at once. Otherwise it calls the callback when the
     * ad shows or fails to show.
     */
    fun displayInterstitial(activity: Activity, backButtonCallback: BackButtonCallback? = null) {
        if (interstitial == null) {
            loadInterstitialAds(activity)
            backButtonCallback?.callBackPress()
        }
        else if (interstitial != null && showbool) {
            interstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {

                // Resets i and startbool so startRunnable arms a fresh timer, and the next ad
                // waits a full interstitialTimer.
                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.")
                    loadInterstitialAds(activity)//load a new interstitial here
                    i = 0
                    startbool = false
                    startRunnable(activity)
                    interstitial = null
                    isInterShowing = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(tag, "Ad failed to show.")
                    backButtonCallback?.callBackPress()
                    interstitial = null
                    isInterShowing = false
                    loadInterstitialAds(activity)
                    i = 0
                    startbool = false
                    startRunnable(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad showed fullscreen content.")
                    backButtonCallback?.callBackPress()
                    // Cleared as soon as the ad shows, so the reload on dismissal is not blocked
                    // by the cached-ad check.
                    interstitial = null
                    isInterShowing = true
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isInterShowing = true
                }
            }
            interstitial!!.show(activity)
            // Cleared at once so that a second call cannot show another ad before the timer runs
            // again.
            showbool = false
        }
        else {
            backButtonCallback?.callBackPress()
        }

    }

    /**
     * Only a cached exit ad stops this request; there is no retry limit or cooldown.
     */
    fun loadExitInterstitialAds(activity: Activity) {
        if (exitInterstitial != null) {
            return
        }
        adRequest = AdRequest.Builder().build()

        val unitAdsId = BaseApplication.AD_UNIT_ID_INTER_EXIT

        InterstitialAd.load(activity, unitAdsId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(tag, adError.message)
                exitInterstitial = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(tag, "Exit Ad was loaded.")
                exitInterstitial = interstitialAd
            }
        })
    }

    fun loadExitInterstitial(activity: Activity) {
        if (exitInterstitial == null) {
            loadExitInterstitialAds(activity)
        }
    }

    /**
     * With no exit ad cached, this only starts a load and shows nothing. HomeFragment.exitbool is
     * set both when the ad shows and when it is dismissed.
     */
    fun displayExitInterstitial(activity: Activity){
        if(exitInterstitial == null){
            loadExitInterstitialAds(activity)
        }
        else{
            exitInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Exit Ad was dismissed.")
                    loadExitInterstitialAds(activity)//load a new interstitial here
                    HomeFragment.exitbool = true
                    exitInterstitial = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(tag, "Exit Ad failed to show.")
                    exitInterstitial = null
                    loadExitInterstitialAds(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "Exit Ad showed fullscreen content.")
                    HomeFragment.exitbool = true
                    exitInterstitial = null
                }
            }
            exitInterstitial!!.show(activity)
        }
    }

    private fun stopRunnable() {
        if (stopbool) {
            handler.removeCallbacks(changeAdBool)
        }
    }

    /**
     * When no timer is armed, this runs changeAdBool at once: with i at 0, it sets startbool and
     * posts itself after interstitialTimer. It also clears showbool, so no ad can show before that
     * delay ends.
     */
    fun startRunnable(context: Context) {
        if (!startbool) {
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }

    /**
     * Runs in the application scope: it blocks loading for 10000 ms, then allows it again.
     */
    private fun startLoadingTimer(): Job{
        return BaseApplication.coroutineScope.launch {
            timeOver = false
            delay(10000)
            timeOver = true
        }
    }

    /**
     * Has an effect only after the limit is used up: it allows exactly one more attempt and ends
     * any cooldown.
     */
    fun resetInterLimit(){
        if(limit<=0){
            timeOver = true
            limit = 1
        }
    }

}
