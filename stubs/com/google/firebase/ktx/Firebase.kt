// Stand-in for Firebase's Kotlin entry object com.google.firebase.ktx.Firebase (firebase-common-ktx), which the remoteConfig and analytics extensions hang on.
package com.google.firebase.ktx

/** The entry point the Firebase Kotlin extensions are read from (`Firebase.remoteConfig`, `Firebase.analytics`). */
object Firebase
