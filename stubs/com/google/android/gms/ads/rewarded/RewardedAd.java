// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms:play-services-ads): loads fail offline, so it never rewards, unless a test sets testFillAndReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad. No ad server can be reached here, so load() fails and nothing is ever rewarded.
 * Only tests set {@link #testFillAndReward}: then load() succeeds and show() runs a whole ad at
 * once (shown, reward earned, dismissed).
 */
public final class RewardedAd {
    /** Test hook, never set by the app: when true, loads succeed and a shown ad grants its reward. */
    public static volatile boolean testFillAndReward = false;

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull RewardedAdLoadCallback loadCallback) {
        boolean fill = testFillAndReward;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.offline());
            }
        });
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Plays the ad: shown, reward earned, dismissed, in that order, on the main thread. */
    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem());
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
