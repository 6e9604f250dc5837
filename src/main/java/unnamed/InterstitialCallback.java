/*
 * Listener for the interstitial ad. An impression does nothing, closing the ad runs the stored
 * task, and an error shows its text in a long toast without running the task.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * Interstitial before a piece template: the task runs once the ad is closed; a failure is shown.
 */
public final class InterstitialCallback implements QxInterstitialAd.InterstitialAdListener {
    public final PatternCutFragment fragment;
    public final Runnable task;

    public InterstitialCallback(PatternCutFragment fragment, Runnable task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
        // The task runs on every close callback; nothing clears it after use.
        task.run();
    }

    @Override
    public void onError(@NonNull String text) {
        Toast.makeText(fragment.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
