/*
 * Stand-in for com.google.android.gms.ads.AdLoadCallback (AdMob API, not served here): the result
 * of an interstitial or rewarded ad load.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
