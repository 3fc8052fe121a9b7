// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms:play-services-ads, the pre-24 API with the orientation load): loads fail offline, so none is ever had.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An ad shown when the app comes to the foreground. load() always fails here, so no instance exists. */
public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.offline()));
    }

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);

    /** The outcome of AppOpenAd.load. */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }
}
