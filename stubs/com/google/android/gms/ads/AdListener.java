// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads): banner and native load events.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Load events of an AdView or AdLoader; override the ones wanted. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
