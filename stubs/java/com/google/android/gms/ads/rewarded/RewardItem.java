/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardItem (AdMob API, not served here).
 */
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
