/*
 * Positive-button handler of the rewarded-ad dialog. It logs an ad impression and shows the ad
 * that RewardedVideoAd stored on load, passing a RewardEarnedListener built around the unlock
 * listener as the reward callback.
 */
package cz.belremex.quiltcat.app.limits;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

import unnamed.RewardEarnedListener;

public final class WatchNowClickListener implements DialogInterface.OnClickListener {

    public final RewardedVideoAd rewardedVideoAd;
    public final OnPlatbaVykupnehoListener listener;
    public final Activity activity;

    public WatchNowClickListener(RewardedVideoAd rewardedVideoAd, OnPlatbaVykupnehoListener listener, Activity activity) {
        this.rewardedVideoAd = rewardedVideoAd;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OnUserEarnedRewardListener callback = new RewardEarnedListener(listener);
        MyAnalyticsOld.getInstance(activity).logAdRewardImpression(activity.getString(rewardedVideoAd.adUnitRes));
        // Relies on rewardedAd having been set by onAdLoaded before this dialog was shown, and not
        // yet cleared by a dismissal.
        rewardedVideoAd.rewardedAd.show(activity, callback);
    }
}
