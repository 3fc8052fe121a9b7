// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (com.google.firebase:firebase-config): how often a fetch may go to the server.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        /** A fetch within this many seconds of the last successful one is served from what was fetched then. */
        var minimumFetchIntervalInSeconds: Long = 12L * 60 * 60

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
