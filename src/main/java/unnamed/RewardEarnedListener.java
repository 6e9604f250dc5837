/*
 * Reports an earned ad reward to the limit listener as a successful result with the REWARD code,
 * after logging the reward type and amount.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import cz.belremex.quiltcat.app.limits.Limit;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnPlatbaVykupnehoListener;

import timber.log.Timber;

/**
 * The user watched the rewarded video to its end: the limit is unlocked this once.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final OnPlatbaVykupnehoListener listener;

    public RewardEarnedListener(OnPlatbaVykupnehoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Timber.d("The user earned the reward type='%s' amount=%d", rewardItem.getType(), rewardItem.getAmount());
        // This class calls the listener only from this callback, so closing the ad without earning
        // the reward leads to no onSuceess call from here.
        listener.onSuceess(new LimitResult(Limit.LimitResponseCode.REWARD));
    }
}
