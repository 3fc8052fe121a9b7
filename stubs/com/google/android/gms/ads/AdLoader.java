// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms:play-services-ads): loads native ads; offline every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for one ad unit. No ad server can be reached here: a load stays pending until
 * the main thread runs next, then stops loading and tells the listener it failed. No native ad
 * is ever handed to the OnNativeAdLoadedListener.
 */
public final class AdLoader {
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /** True from loadAd/loadAds until the request has ended. */
    public boolean isLoading() {
        return loading;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(@NonNull AdRequest adRequest, int maxNumberOfAds) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.offline());
            }
        });
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
