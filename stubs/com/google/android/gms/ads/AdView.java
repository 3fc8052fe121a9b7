// Stand-in for Google Mobile Ads' AdView (com.google.android.gms:play-services-ads): a banner; a real, empty FrameLayout whose loads fail offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner view. It can be added to layouts like any view; it shows nothing, because no ad
 * server can be reached here: each load ends, on the main thread, in onAdFailedToLoad.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
    }


    public void setAdUnitId(@NonNull String adUnitId) {
    }


    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }


    public void loadAd(@NonNull AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(LoadAdError.offline());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** After this no listener call is made any more. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
