/*
 * Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (AdMob API, not served here).
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
