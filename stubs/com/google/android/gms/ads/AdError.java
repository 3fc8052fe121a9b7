// Stand-in for Google Mobile Ads' AdError (com.google.android.gms:play-services-ads): why an ad failed.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
    /** The domain of the errors raised by this SDK. */
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdError(" + domain + " " + code + ": " + message + ")";
    }
}
