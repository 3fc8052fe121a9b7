// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (com.google.firebase:firebase-config): how often a fetch may go to the server; nothing fetches here.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12L * 60 * 60

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
