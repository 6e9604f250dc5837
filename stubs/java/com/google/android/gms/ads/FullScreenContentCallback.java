/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback (AdMob API, not served here):
 * events of a shown full-screen ad. With no ad ever loaded, none is ever called.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
