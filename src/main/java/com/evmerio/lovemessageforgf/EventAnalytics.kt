/*
 * Sends analytics events to both Flurry and Firebase Analytics. The constructor stores the
 * Firebase instance in a companion field shared by every instance, enables collection, and starts
 * Flurry with BaseApplication.Flurry_APIKEY, so that key must be set first. trackEvent then logs
 * each event to both services.
 */
package com.evmerio.lovemessageforgf

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.google.firebase.analytics.FirebaseAnalytics

class EventAnalytics(context: Context?) {

    fun trackEvent(
        event: String?,
        parameterName: String?,
        paramsValues: String?,
        isEventLocalised: Boolean,
        isParamsValuesLocalised: Boolean
    ) {
        // A null parameterName logs the bare event. Otherwise one name/value pair, such as
        // "screen" to "home", goes into a map for Flurry and a Bundle for Firebase. A null event
        // throws at the !! in either branch.
        if (parameterName == null) {
            FlurryAgent.logEvent(event!!)
            mFirebaseAnalytics!!.logEvent(event, null)
        } else {
            val eventParams = HashMap<String, String?>()
            eventParams[parameterName] = paramsValues
            FlurryAgent.logEvent(event!!, eventParams)
            val bundle = Bundle()
            bundle.putString(parameterName, paramsValues)
            mFirebaseAnalytics!!.logEvent(event, bundle)
        }
    }

    init {

        // A null context throws NullPointerException here.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true)

        FlurryAgent.Builder()
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .withLogEnabled(true)
            .withLogLevel(Log.VERBOSE)
            .build(context,   BaseApplication.Flurry_APIKEY);
    }

    companion object {
        /**
         * This field is shared by every instance, so each construction replaces the reference.
         */
        private var mFirebaseAnalytics: FirebaseAnalytics? = null
    }
}
