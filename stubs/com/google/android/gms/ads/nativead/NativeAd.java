// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms:play-services-ads): a native ad's assets; loads fail offline, so none is ever had.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The assets of a loaded native ad. AdLoader never loads one here, so no instance exists. */
public abstract class NativeAd {

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getAdvertiser();

    public abstract void destroy();

    /** An image asset of a native ad. */
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Told once for each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
