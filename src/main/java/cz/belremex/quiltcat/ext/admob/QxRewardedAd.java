/*
 * Loads a rewarded ad on demand and shows it as soon as loading succeeds, reporting the outcome
 * through a RewardedAdListener. A successful load stores the ad in rewardedAd, attaches a
 * RewardedAdCallback and shows it with a RewardListener. Both callbacks reach the listener through
 * this object's listener field. A failed load reports the error code and message and clears
 * rewardedAd. The Builder falls back to TEST_AD when no ad unit id is given.
 */
package cz.belremex.quiltcat.ext.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.common.base.Preconditions;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class QxRewardedAd {
    //region FIELDS
    public final AdRequest adRequest = new AdRequest.Builder().build();
    @NonNull
    public final String adUnitId;
    public RewardedAd rewardedAd;
    /**
     * RewardListener and RewardedAdCallback read this field when the event arrives, not when they
     * are created. A later show call therefore sends an earlier ad's reward, click and
     * show-failure events to the newer listener.
     */
    public RewardedAdListener listener;
    //endregion

    //region CLASSES
    public interface RewardedAdListener {
        void onUserEarnedReward(String type, int amount);

        default void onAdFailed(int errorCode, @NonNull String errorMessage) {
            Timber.e("onAdFailed: %d %s", errorCode, errorMessage);
        }

        default void onAdClicked() {
        }
    }

    /*
     * This class is used to build QxRewardedAd objects. Use {@link #build()}
     * to initialize QxRewardedAd.
     *
     */
    public static final class Builder {
        public static final String TEST_AD = "ca-app-pub-3940256099942544/5224354917";
        public final Context context;
        public String adUnitId;

        public Builder adUnitId(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * The string resource is resolved at once through the builder's context.
         */
        public Builder adUnitId(@StringRes int adUnitIdRes) {
            this.adUnitId = context.getString(adUnitIdRes);
            return this;
        }

        /**
         * adUnitId starts as TEST_AD, so build without an adUnitId call still gets an id.
         */
        public Builder(Context context) {
            this.context = context;
            this.adUnitId = TEST_AD;
        }

        @NonNull
        @Contract(" -> new")
        public QxRewardedAd build() {
            return new QxRewardedAd(this);
        }
    }
    //endregion

    //region CONSTRUCTUORS
    public QxRewardedAd(Builder builder) {
        this.adUnitId = builder.adUnitId;
    }

    @Contract(pure = true, value = " -> new")
    @NonNull
    public static final Builder builder(@NonNull Context context) {
        return new Builder(context);
    }
    //endregion

    //region METHODS

    // Loads a rewarded ad and shows it as soon as it is loaded.
    public void show(@NonNull Activity activity, @NonNull RewardedAdListener listener) {
        // This is stored before loading starts, so the field is set before any callback can read
        // it.
        this.listener = listener;

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Timber.d("Ad was loaded");
                QxRewardedAd.this.rewardedAd = rewardedAd;
                Preconditions.checkNotNull(QxRewardedAd.this.rewardedAd, "rewardedAd is null");

                // The content callback and the reward listener are attached before show, so
                // dismissal, show failure, clicks and rewards all come back through this object.
                FullScreenContentCallback fullScreenContentCallback = new RewardedAdCallback(QxRewardedAd.this);

                QxRewardedAd.this.rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);

                RewardListener rewardListener = new RewardListener(QxRewardedAd.this);
                QxRewardedAd.this.rewardedAd.show(activity, rewardListener);
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Timber.e("onAdFailedToLoad: %s", adError.getMessage());

                int errorCode = adError.getCode();
                String errorMessage = adError.getMessage();
                // This uses the listener passed to this show call, not the field.
                listener.onAdFailed(errorCode, errorMessage);

                QxRewardedAd.this.rewardedAd = null;
            }
        };
        // Each call starts a new load, and no loaded ad is kept for a later call, so every show
        // costs one request.
        RewardedAd.load(activity, this.adUnitId, adRequest, adLoadCallback);
    }
    //endregion
}
