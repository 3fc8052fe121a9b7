// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads): a full-screen ad; loads fail offline, so none is ever had.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A loaded interstitial. No ad server can be reached here, so load() always fails and no instance exists. */
public abstract class InterstitialAd {

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.offline()));
    }

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);
}
