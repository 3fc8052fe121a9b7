// Stand-in for Google Mobile Ads' AdView (com.google.android.gms:play-services-ads): a banner; a real, empty FrameLayout whose loads fail offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner view. It can be added to layouts like any view; it shows nothing, because no ad
 * server can be reached here: each load ends, on the main thread, in onAdFailedToLoad.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }


    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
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
