/*
 * Static helpers for Google Mobile Ads that initialize the SDK, add banner views to a container,
 * and load and show one cached interstitial. All state lives in static fields, so every caller
 * shares the same cached ad, retry budget and show flag. loadInterAd fills mInterstitialAd, and
 * showInterAd shows it only while showBool is true and then clears the cache. After a dismissal or
 * a failed show the callback reloads and calls startInterstitialTimer, which sets showBool again
 * after interstitialTimer milliseconds. The start-activity helpers only launch an Intent.
 */
package com.tz.photo.collage.filter.editor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evmerio.lovemessageforgf.R;

public class AdManager {
    public static boolean isloadFbAd = false;
    /**
     * Gate for showInterAd: it is set only by the delayed task in startInterstitialTimer and
     * cleared after each show, so at most one interstitial is shown per timer period.
     */
    public static boolean showBool = false;
    public static int adCounter = 1;
    /**
     * Delay in milliseconds before showBool is set again (30000 is 30 seconds).
     */
    public static int interstitialTimer = 30000;
    /**
     * Load attempts left: each failed load lowers it by one and a successful load resets it to 2.
     * At 0, loadInterAd returns at once, so two failures in a row stop further loads, since only
     * onAdLoaded raises it.
     */
    private static int limit = 2;
    private static InterstitialAd mInterstitialAd;

    public static void startInterstitialTimer() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> showBool = true, interstitialTimer);
    }

    public static void initAd(Context context) {
        MobileAds.initialize(context);
    }

    public static void loadBannerAd(Context context, LinearLayout adContainer) {
        AdView adView1 = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(context.getString(R.string.admob_banner_id));
        adView1.loadAd(adRequest);
        adContainer.addView(adView1);
    }

    /**
     * Works like loadBannerAd but uses the 300x250 MEDIUM_RECTANGLE size. Both use the same banner
     * unit id and append a new AdView on each call.
     */
    public static void adptiveBannerAd(Context context, LinearLayout adContainer) {
        AdView adView1 = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView1.setAdUnitId(context.getString(R.string.admob_banner_id));
        adView1.loadAd(adRequest);
        adContainer.addView(adView1);
    }

    public static void loadInterAd(final Context context) {

        if (limit <= 0) {
            return;
        }

        // Only one interstitial is cached, so a call while one is held loads nothing.
        if (mInterstitialAd != null) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                context.getString(R.string.admob_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A successful load restores the full retry budget of 2.
                        limit = 2;
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        super.onAdFailedToLoad(loadAdError);
                        if (limit > 0) {
                            limit--;
                        }
                        mInterstitialAd = null;
                    }
                });
    }

    public static void showInterAd(Activity activity) {

        // With nothing cached, this call only starts a load and shows nothing; the ad can appear
        // on a later call once it has loaded and showBool is true.
        if (mInterstitialAd == null) {
            loadInterAd(activity);
            return;
        }

        if (showBool && mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;
                    loadInterAd(activity);
                    startInterstitialTimer();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // The reference is cleared as soon as the ad shows because an interstitial
                    // object is shown only once; the next load waits for dismissal.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    mInterstitialAd = null;

                    loadInterAd(activity);
                    startInterstitialTimer();
                }
            });

            mInterstitialAd.show(activity);
            // Reset right after show(), so later calls skip showing until the timer restarted in a
            // callback fires.
            showBool = false;

        }
    }

    public static void startTheActivity(Context context, Intent intent) {
        startActivity(context, intent);
    }

    static void startActivity(Context context, Intent intent) {
        // A null intent is ignored and never passed to startActivity.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Shows no ad: it only starts intent1, and a null intent is ignored.
     */
    public static void showFbInterAd(Context context, Intent intent1) {
        startActivity(context, intent1);
    }
}
