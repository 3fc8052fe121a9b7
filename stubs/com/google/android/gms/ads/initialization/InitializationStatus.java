// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms:play-services-ads): the outcome handed to MobileAds.initialize's listener.
package com.google.android.gms.ads.initialization;

/** What start-up did; the app reads nothing from it. */
public final class InitializationStatus {
}
