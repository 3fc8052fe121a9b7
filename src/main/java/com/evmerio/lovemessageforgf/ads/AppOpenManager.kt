/*
 * Shows a full-screen app-open ad each time the whole app comes back to the foreground, but only
 * if the user has given consent, and keeps one loaded ad ready for that moment. The init block
 * registers the object for two kinds of events: per-activity callbacks, which record the activity
 * an ad must be shown on, and process start events, which trigger showAdIfAvailable. fetchAd loads
 * one ad at a time into appOpenAd. isAdAvailable treats an ad older than four hours as missing.
 * After an ad is dismissed or fails to show, it is dropped, a new load starts, and
 * BaseApplication.isAppOpenDismissedLiveData is set to true.
 */
package com.evmerio.lovemessageforgf.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity
import com.evmerio.lovemessageforgf.BaseApplication
import com.evmerio.lovemessageforgf.other_sections.personalize.activity.cm_CustomActivity
import java.util.Date

/**
 * fetchAd dereferences the application with !!, so loading needs a non-null myApp; with null,
 * nothing is registered and sp stays null.
 */
class AppOpenManager(myApp: BaseApplication?) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Holds the single preloaded ad; null means none has loaded yet or the last one was used up by
     * a show or a failed show.
     */
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val myApplication: BaseApplication? = myApp
    private var sp: SharedPreferences? = null
    private var currentActivity: Activity? = null
    /**
     * Epoch milliseconds of the last successful load, compared by wasLoadTimeLessThanNHoursAgo.
     */
    private var loadTime: Long = 0
    /**
     * Set once the SDK reports the ad on screen and cleared on dismissal, so a second ON_START
     * cannot show over a visible ad.
     */
    private var isShowingAd = false
    /**
     * True from the load request until either load callback runs, so repeated calls do not start
     * parallel loads.
     */
    private var isAdLoading = false
    private val tagLog = "AppOpenManager"

    init {

        myApp?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Same "SP" preferences file that BannerAd reads its banner flag from.
        sp = myApp?.getSharedPreferences("SP", Context.MODE_PRIVATE)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
         // The consent flag defaults to false, so no ad is shown or fetched here until the app
         // stores true.
         if (sp != null && sp!!.getBoolean(
                "has_user_consent",
                false
            )
        ) {
            showAdIfAvailable()
        }
        Log.d(tagLog, "onStart")
    }

    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()


    private fun fetchAd() {

        if (isAdLoading) {
            Log.d(tagLog, "Previous ad is in state of loading")
            return
        }
        if (isAdAvailable) {
            return
        }

        // A new callback is made for each load and writes its result straight into the shared
        // fields.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                isAdLoading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isAdLoading = false
                Log.d(tagLog, loadAdError.message)
            }
        }
        val request = adRequest
        // Set before load starts, so any call that arrives before a callback returns early at the
        // isAdLoading check.
        isAdLoading = true
        AppOpenAd.load(
            myApplication!!, BaseApplication.AD_UNIT_ID_OPEN_AD,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )

    }

    /**
     * This overload only loads an ad and never shows one; passing false does nothing.
     */
    fun showAdIfAvailable(shouldFetchAd: Boolean) {
        if (shouldFetchAd) {
            fetchAd()
        }

    }

    fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable) {
            Log.d(tagLog, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                        // LiveData.value must be set on the main thread; observers learn that the
                        // app-open ad is gone either way.
                        BaseApplication.isAppOpenDismissedLiveData.value = true
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        fetchAd()
                        BaseApplication.isAppOpenDismissedLiveData.value = true

                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }



            // The callback is attached before show so that dismissal and failure reset the state
            // and fetch the next ad.
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

            val activity = currentActivity
            // The show is skipped while a gallery screen, an interstitial or a rewarded ad is
            // active; the ad stays loaded for the next start.
            if (activity != null && !CustomGalleryActivity.isInGallery && !cm_CustomActivity.isInGallery && !Ads_Interstitial.isInterShowing && !RewardLockAds.isRewardShowing) {


                appOpenAd?.show(activity)

            }


        } else {
            Log.d(tagLog, "Can not show ad.")
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Started and resumed both record the activity, so the newest visible one is used for
        // showing.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Clears on any activity's destruction, so a show waits until another activity starts or
     * resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /** Utility method to check if ad was loaded less than n hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
        // so it still counts as available.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown.  */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

}
