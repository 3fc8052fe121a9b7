// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms:play-services-ads): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/** The reward granted; the app reads nothing from it. */
public final class RewardItem {
}
