// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config): the fetch succeeds and activates what the server holds, which is nothing beyond the app's defaults.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Config values: the in-app defaults. The server here holds no values of its own, so a fetch
 * always succeeds and activates an empty set: every key reads its default.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        for ((key, value) in defaults) {
            this.defaults[key] = value.toString()
        }
        return Tasks.forResult(null)
    }

    /** Fetches the server's values (none) and activates them; the task succeeds. */
    fun fetchAndActivate(): Task<Boolean> {
        Log.i(TAG, "fetched and activated: the server holds no values, every key reads its default")
        return Tasks.forResult(true)
    }

    /** The default read as a boolean; false for an unknown key. */
    fun getBoolean(key: String): Boolean {
        val value = defaults[key] ?: return false
        return value.trim().lowercase() in TRUE_WORDS
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE_WORDS = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
