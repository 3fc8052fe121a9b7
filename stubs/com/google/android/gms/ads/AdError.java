// Stand-in for Google Mobile Ads' AdError (com.google.android.gms:play-services-ads): why an ad failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
    private final String message;

    public AdError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
