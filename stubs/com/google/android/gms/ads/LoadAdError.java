// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms:play-services-ads): why an ad load failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    /** No network answer: the only outcome of a load here, where no ad server can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here: the device is offline as far as ad servers go. */
    @NonNull
    public static LoadAdError offline() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error: no ad server can be reached",
                SDK_DOMAIN);
    }
}
