/*
 * Passes an earned reward's type and amount from the ad SDK to the RewardedAdListener currently
 * stored in the owning QxRewardedAd.
 */
package cz.belremex.quiltcat.ext.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import timber.log.Timber;

public final class RewardListener implements OnUserEarnedRewardListener {

    public final QxRewardedAd rewardedAd;

    public RewardListener(QxRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Timber.d(
                "The user earned the reward type='%s' amount=%d", rewardItem.getType(), rewardItem.getAmount());

        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        // The listener is read when the reward arrives, so it is the one set by the most recent
        // show call.
        rewardedAd.listener.onUserEarnedReward(rewardType, rewardAmount);
    }
}
