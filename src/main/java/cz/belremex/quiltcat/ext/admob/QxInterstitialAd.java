package cz.belremex.quiltcat.ext.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import timber.log.Timber;

// InterstitialAd provides full-screen ads at natural transition points within your application's flow. For example, a realistic time to show an interstitial ad is when a game transitions between one level and the next
public class QxInterstitialAd {
    //region FIELDS
    public final String adUnitId;
    public final AdRequest adRequest;

    public final Context context;
    public InterstitialAd interstitialAd;
    //endregion

    //region CONSTRUCTORS

    public QxInterstitialAd(Builder builder) {
        // MobileAds.initialize runs on every construction. Its listener ignores completion, so
        // load() does not wait for initialization.
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        MobileAds.initialize(context, new InitializationListener());
        // One request object is reused for every load.
        adRequest = new AdRequest.Builder().build();
    }

    public static class Builder {
        public final Context context;
        public String adUnitId;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Resolves the resource immediately. Without this call adUnitId stays null, because this
         * builder has no default.
         */
        public Builder adUnitId(@StringRes int adUnitIdRes) {
            this.adUnitId = context.getString(adUnitIdRes);
            return this;
        }

        public QxInterstitialAd build() {
            return new QxInterstitialAd(this);
        }
    }
    //endregion

    //region METHODS

    /**
     * @return true kdyz interstitialAd je loaded
     */
    public boolean isLoaded() {
        // True only while a loaded ad is held. It is cleared on dismissal, on failure to show and
        // on failed load.
        return interstitialAd != null;
    }

    /**
     * Loads an InterstitialAd
     */
    public void load() {
        // Asynchronous, so isLoaded() stays false until onAdLoaded stores the ad.
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Timber.d("interstitial ad loaded");
                QxInterstitialAd.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The SDK message goes to Crashlytics, and any previously held ad is dropped.
                QxFirebaseCrashlytics.recordException(loadAdError.getMessage());
                interstitialAd = null;
            }
        };
        InterstitialAd.load(context, adUnitId, adRequest, callback);
    }

    /**
     * Shows the InterstitialAd
     */
    public void show(@NonNull Activity activity, @NonNull InterstitialAdListener listener) {
        // Without a loaded ad, the listener gets a user-facing message and a new load starts so a
        // later show can succeed.
        if (interstitialAd != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public final void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Timber.d("Ad showed fullscreen content.");
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    Timber.d("Ad was dismissed full screen content.");
                    // The listener is told first, then the spent ad is dropped and the next one is
                    // preloaded.
                    listener.onAdClosed();
                    interstitialAd = null;
                    QxInterstitialAd.this.load();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Timber.d("Ad failed to show fullscreen content.");
                    // Cleared before notifying, so a retry from the listener takes the not-loaded
                    // branch.
                    interstitialAd = null;
                    listener.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public final void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Timber.d("Ad recorded an impression.");
                    listener.onAdImpression();
                    QxInterstitialAd.this.load();
                    load();
                }

                @Override
                public final void onAdClicked() {
                    // Called when ad is clicked.
                    Timber.d("Ad was clicked.");
                }
            };
            // The callback must be set before show() so dismissal and failure reach this instance.
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            interstitialAd.show(activity);
        } else {
            listener.onError(context.getString(R.string.feature_is_available_after_ad_is_shown));
            Timber.d("The interstitial ad wasn't ready yet.");
            QxInterstitialAd.this.load();
        }
    }
    //endregion

    //region CLASSES
    public interface InterstitialAdListener {
        /**
         * The only required hook. The others default to logging or doing nothing.
         */
        void onAdImpression();

        default void onAdClosed() {
        }

        default void onError(@NonNull String text) {
            Timber.e(text);
        }

        default void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            Timber.e(adError.getMessage());
        }
    }
    //endregion
}
