package cz.belremex.quiltcat.ext.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

/**
 * Full-screen events for one QxRewardedAd. Failures and clicks go to that instance's current
 * listener.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {

    public final QxRewardedAd rewardedAd;

    public RewardedAdCallback(QxRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Timber.d("Ad showed fullscreen content.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Timber.d("Ad was dismissed.");
        // Clearing the reference keeps a spent ad from being shown again. The next show() loads a
        // fresh one.
        rewardedAd.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Timber.e("Ad failed to show fullscreen content.");

        int errorCode = adError.getCode();
        String errorMessage = adError.getMessage();
        // Show failures reuse the same onAdFailed hook as load failures, so the listener cannot
        // tell the two apart by method.
        rewardedAd.listener.onAdFailed(errorCode, errorMessage);
    }

    @Override
    public final void onAdImpression() {
        // Called when ad impression is recorded.
        Timber.d("Ad recorded an impression.");
    }

    @Override
    public final void onAdClicked() {
        // Called when ad is clicked.
        rewardedAd.listener.onAdClicked();
        Timber.d("Ad clicked.");
    }
}
