/*
 * Loads one rewarded ad at a time into a shared slot and shows it. When the user earns the reward,
 * it writes false under a caller-given key in the "SP" preferences. loadRewardedAd must have
 * finished before showRewardedAd finds an ad, and isAdLoading with mRewardedAd keeps requests from
 * overlapping. After a show fails or is dismissed, the slot is cleared and a new load starts, so a
 * later call can find an ad ready.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.R

object RewardLockAds {

    private const val tag = "RewardedAdsLocks"
    internal var mRewardedAd: RewardedAd? = null
    private lateinit var adRequest: AdRequest
    internal var isAdLoading = false
    private const val prefString = "SP"
    /** True while a rewarded ad is on screen; AppOpenManager shows no app-open ad then. */
    var isRewardShowing = false

    fun loadRewardedAd(activity: Activity) {
        // A request starts only when no ad is held and none is in flight, so repeat calls during a
        // load return at once.
        if (mRewardedAd == null && !isAdLoading) {
            adRequest = AdRequest.Builder().build()
            isAdLoading = true
            RewardedAd.load(
                activity, BaseApplication.AD_UNIT_ID_REWARDS, adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(tag, adError.message)
                        // Clearing the flag lets a later call retry, because nothing here retries
                        // on its own.
                        isAdLoading = false
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(tag, "Ad was loaded.")
                        isAdLoading = false
                        mRewardedAd = rewardedAd
                    }
                })
        }

    }


    /** Lets a new request start, like Ads_Interstitial.resetInterLimit (called after consent changes). */
    fun resetRewardLimit() {
        isAdLoading = false
    }

    fun showRewardedAd(
        activity: Activity,
        keyPref: String?,
    ) {

        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        Log.d(tag, "Ad was shown.")
                        isRewardShowing = true
                        // Dropping the reference on show makes each ad single-use, and the next
                        // one comes from the reload on dismissal.
                        mRewardedAd = null
                    }

                    // The ad is dropped after a failure and a new one is requested.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(tag, "Ad failed to show.")
                        mRewardedAd = null
                        loadRewardedAd(activity)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.d(tag, "Ad was dismissed.")
                        isRewardShowing = false
                        mRewardedAd = null
                        loadRewardedAd(activity)
                    }
                }

            // The lambda runs only when the user earns the reward. keyPref.toString() turns a null
            // key into the text "null", and apply writes the value without waiting for disk.
            mRewardedAd?.show(
                activity
            ) { _ ->
                    var prefs = activity.getSharedPreferences(prefString, Context.MODE_PRIVATE)
                    var editor = prefs.edit()
                    editor.putBoolean(keyPref.toString(), false)
                    editor.apply()

            }
        } else {
            Log.d(tag, "The rewarded ad wasn't ready yet.")
            // With no ad loaded, the user only sees the try-again toast, and no load is started
            // here.
            Toast.makeText(activity, activity.getString(R.string.tryagain), Toast.LENGTH_SHORT)
                .show()
        }


    }

}
