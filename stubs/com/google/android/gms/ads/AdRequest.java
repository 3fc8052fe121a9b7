// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads): the request an ad load is made with.
package com.google.android.gms.ads;

/** An ad request. It carries nothing: the stand-in SDK serves no ads. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
