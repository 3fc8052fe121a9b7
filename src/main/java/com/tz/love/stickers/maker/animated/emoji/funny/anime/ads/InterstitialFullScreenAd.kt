/*
 * Gates interstitial ads behind a timer and keeps a separate exit interstitial that is only loaded
 * here. The changeAdBool runnable flips showbool to true one interstitialTimer (30000 ms) after
 * startRunnable begins a cycle, and displayInterstitial shows the loaded ad only while showbool is
 * true. Dismissing the ad, or a failure to show it, reloads the ad and starts a new timed cycle.
 * limit counts the load failures left: each failure takes one off, a success sets it back to 2,
 * and at 0 no load is attempted. The Handler takes the looper of the thread that first touches
 * this object.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tz.love.stickers.maker.animated.emoji.funny.anime.MyApplication_Sticker

object InterstitialFullScreenAd {
    var exitInterstitial: InterstitialAd? = null
    var showbool: Boolean = false
    private var adCycleCount: Int = 0
    private var interstitial: InterstitialAd? = null
    private var isInterAdLoading: Boolean = false
    private var startbool: Boolean = false
    private var stopbool: Boolean = false
    private var interstitialTimer = 30000
    private val handler = Handler()
    private lateinit var adRequest: AdRequest
    private var tag = "InterstitialFullScreen"
    private var limit = 2 //how many time ad wil try load after failed


    /**
     * Trace: startRunnable runs this with adCycleCount 0, so the count becomes 1, startbool
     * becomes true, and the runnable is reposted 30000 ms later. On that second run it sets
     * showbool, resets the count to 0, clears startbool so a later startRunnable can begin a new
     * cycle, and removes any pending post.
     */
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {

            if (adCycleCount == 0) {
                adCycleCount++
                startbool = true;

                handler.postDelayed(this, interstitialTimer.toLong())

            } else {
                showbool = true
                adCycleCount = 0
                stopbool = true;
                startbool = false;
                stopRunnable()
            }

        }
    }

    internal fun loadInterstitialAds(a: Activity) {


        // Once two loads in a row have failed, this returns before any request. Only onAdLoaded
        // raises limit again.
        if (limit <= 0)
            return

        if (interstitial == null && isInterAdLoading == false) {

            adRequest = AdRequest.Builder().build()
            isInterAdLoading = true
            InterstitialAd.load(
                a,
                MyApplication_Sticker.interstitialId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(tag, adError.message)
                        if (limit > 0)
                            limit--
                        isInterAdLoading = false
                        interstitial = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d(tag, "Ad was loaded.")
                        // A success restores the full budget of two failures.
                        limit = 2
                        isInterAdLoading = false
                        interstitial = ad
                    }
                }
            )
        }

    }

    fun loadInterstitial(a: Activity) {
        if (interstitial == null) {
            loadInterstitialAds(a)
        }
    }

    fun displayInterstitial(a: Activity) {
        // With no ad, this call only starts a load and shows nothing. With an ad but showbool
        // still false, it does nothing at all.
        if ((interstitial == null)) {
            loadInterstitialAds(a)
        } else if ((interstitial != null && showbool)) {
            interstitial?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(tag, "Ad was dismissed.")
                        // startbool is cleared first so that startRunnable really begins a new 30
                        // s wait. startRunnable also sets showbool back to false.
                        loadInterstitialAds(a)
                        adCycleCount = 0
                        startbool = false;
                        startRunnable()
                        interstitial = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(tag, "Ad failed to show.")
                        interstitial = null
                        loadInterstitialAds(a)
                        adCycleCount = 0
                        startbool = false;
                        startRunnable()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(tag, "Ad showed fullscreen content.")
                        // The reference is dropped as soon as the ad is on screen, so it is never
                        // shown twice.
                        interstitial = null
                    }
                }
            }
            interstitial!!.show(a)
            // Clearing showbool right after show makes the next display wait for a new timer
            // cycle.
            showbool = false
        }
    }

    private fun loadExitInterstitialAds(a: Activity) {
        // Unlike the main ad, there is no loading flag or failure limit here, so calls made during
        // a pending load each start another request.
        if (exitInterstitial != null)
            return

        adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            a,
            MyApplication_Sticker.exitInterstitialId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(tag, adError.message)
                    exitInterstitial = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(tag, "Exit Ad was loaded.")
                    exitInterstitial = ad
                }
            }
        )
    }

    fun loadExitInterstitial(a: Activity) {
        if (exitInterstitial == null) {
            loadExitInterstitialAds(a)
        }
    }

    private fun stopRunnable() {
        // stopbool is only set by the runnable's second run, so an earlier call leaves a pending
        // post in place.
        if (stopbool) {
            handler.removeCallbacks(changeAdBool)
        }
    }

    fun startRunnable() {
        // While a cycle is running, startbool is true, so repeated calls don't post a second
        // timer.
        if (!startbool) {
            changeAdBool.run()
            showbool = false
            stopbool = false
        }
    }
}
