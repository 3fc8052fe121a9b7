// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms:play-services-ads): events of a shown full-screen ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Events of a full-screen ad (interstitial, rewarded, app open) once show() is called. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
