/*
 * Unlocks a limit by offering a rewarded ad. Each platba call shows a progress dialog and loads a
 * fresh ad. Once the ad loads, a dialog offers watch, cancel and subscribe, and
 * WatchNowClickListener shows the ad stored in rewardedAd. On a failed load, the "No ad config."
 * case is reported as success, and any other error shows a Toast and reports failure. placement
 * and rewardedAd are shared between calls and are overwritten by each load.
 */
package cz.belremex.quiltcat.app.limits;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import static com.google.common.base.Preconditions.checkNotNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.CancelRewardClickListener;
import unnamed.ActivityDialogClickListener;

public final class RewardedVideoAd implements ILimitPlatbaVykupneho {

    /**
     * A string resource id; getString turns it into the ad unit id used for loading and analytics.
     */
    public final int adUnitRes;
    /**
     * Set from propName on each call and read later in onAdLoaded for analytics, so an overlapping
     * call replaces it before an earlier load finishes.
     */
    public String placement;
    @StringRes
    public int titleRes = R.string.premium_feature;
    @StringRes
    public int messageRes = R.string.watch_video_to_unlock;
    /**
     * Set in onAdLoaded and read by WatchNowClickListener. It is cleared when the ad is dismissed,
     * so a watched ad is never shown twice.
     */
    public RewardedAd rewardedAd;

    public RewardedVideoAd(int adUnitRes) {
        this.adUnitRes = adUnitRes;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void platba(@NonNull Activity activity, @NonNull String propName, @NonNull OnPlatbaVykupnehoListener listener) {
        checkNotNull(activity);
        checkNotNull(propName);
        checkNotNull(listener);
        placement = propName;
        // Indeterminate and dismissed in both load callbacks, once the load has either succeeded
        // or failed.
        ProgressDialog progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.please_wait), true);
        final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load uses the application context; the activity is kept only for the dialogs,
        // strings and listeners.
        RewardedAd.load(activity.getApplicationContext(), activity.getString(adUnitRes), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull @NotNull RewardedAd rewardedAd) {
                Timber.d("Rewarded ad '%s' is loaded", rewardedAd.getAdUnitId());
                RewardedVideoAd.this.rewardedAd = rewardedAd;
                // The dismissal callback is attached before the ad can be shown, so its dismissal
                // always clears the stored ad.
                rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                progressDialog.dismiss();
                // The prompt is logged before the dialog appears, using the placement and the
                // resolved ad unit id.
                MyAnalyticsOld.getInstance(activity).logAdRewardPrompt(placement, activity.getString(adUnitRes));
                new AlertDialog.Builder(activity)
                        .setCancelable(true)
                        .setIcon(R.drawable.ic_outline_new_releases)
                        .setTitle(titleRes)
                        .setMessage(messageRes)
                        .setPositiveButton(R.string.watch_now, new WatchNowClickListener(RewardedVideoAd.this, listener, activity))
                        .setNegativeButton(R.string.cancel, new CancelRewardClickListener(listener))
                        .setNeutralButton(R.string.subscribe, new ActivityDialogClickListener(activity))
                        .show();
            }

            @Override
            public final void onAdFailedToLoad(@NonNull @NotNull LoadAdError adError) {
                // Handle the error.
                int errorCode = adError.getCode();
                AdError cause = adError.getCause();
                String message = adError.getMessage();
                // code 3 without cause and with this message means the ad has no config
                if (errorCode == 3 && cause == null && message.equals("No ad config.")) {
                    Timber.w("Reklama se nepromitala code: %d message:%s", errorCode, message);
                    progressDialog.dismiss();
                    // Through ActivityResultForwarder this reaches the limit listener's onSuccess.
                    listener.onSuceess(new LimitResult(Limit.LimitResponseCode.NO_AD_CONFIG));
                } else {
                    final String failed = activity.getString(R.string.rewarded_ad_failed_to_load);
                    Timber.e("chyba cteni rewarder ad message:%s", failed);
                    Toast.makeText(activity, failed, Toast.LENGTH_LONG).show();
                    // Any exception from dismiss is only logged, so onFailure below still runs.
                    try {
                        progressDialog.dismiss();
                    } catch (Exception exx) {
                        Timber.e(exx);
                    }
                    listener.onFailure(new LimitResult(Limit.LimitResponseCode.REWARDED_AD_FAILED_TO_LOAD));
                }
            }

        });
    }

    /**
     * titleRes and messageRes are boxed so that null keeps the instance defaults, premium_feature
     * and watch_video_to_unlock.
     */
    public static class Builder {

        public final int adUnitRes;

        public Integer titleRes;
        public Integer messageRes;

        public Builder(@StringRes int adUnitRes) {
            this.adUnitRes = adUnitRes;
        }

        public Builder title(@StringRes int resId) {
            titleRes = resId;
            return this;
        }

        public Builder message(@StringRes int resId) {
            messageRes = resId;
            return this;
        }

        public RewardedVideoAd build() {
            final RewardedVideoAd result = new RewardedVideoAd(adUnitRes);
            if (titleRes != null) result.titleRes = titleRes;
            if (messageRes != null) result.messageRes = messageRes;
            return result;
        }
    }
}
