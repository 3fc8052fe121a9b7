// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics): events go to the log (android.util.Log) instead of a server.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/** Records app events. There is no analytics server here, so each event is written to the log. */
class FirebaseAnalytics private constructor() {
    @Volatile
    private var collectionEnabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    @Suppress("DEPRECATION") // Bundle.get: the values are written out whatever their type
    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        val text = params?.keySet()?.sorted()?.joinToString(", ", " {", "}") { key ->
            "$key=${params.get(key)}"
        } ?: ""
        Log.i(TAG, "event $name$text")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun getInstance(): FirebaseAnalytics = instance
    }
}
