// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms:play-services-ads): why an ad load failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(@NonNull String message) {
        super(message);
    }

    /** The error every load gets here: the device is offline as far as ad servers go. */
    @NonNull
    public static LoadAdError offline() {
        return new LoadAdError("Network error: no ad server can be reached");
    }
}
