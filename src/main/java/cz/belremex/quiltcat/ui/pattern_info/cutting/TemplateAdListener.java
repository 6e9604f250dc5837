/*
 * Connects interstitial ad callbacks to cutting a piece: when the ad closes, the owning
 * PieceCutAction runs cutPiece. If the ad fails to show or reports an error, the message is logged
 * through Timber and shown as a long toast on the action's fragment, and cutPiece is not called.
 * Impressions are ignored.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;

import timber.log.Timber;

/** Runs the piece cut action once the interstitial ad is closed. */
public final class TemplateAdListener implements QxInterstitialAd.InterstitialAdListener {
    public final PatternCutFragment.PieceCutAction owner;

    public TemplateAdListener(PatternCutFragment.PieceCutAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        owner.cutPiece();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Timber.e("onAdFailedToShowFullScreenContent: %s", adError.getMessage());
        Toast.makeText(owner.fragment.getContext(), adError.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onError(@NonNull String error) {
        Timber.e("onError: %s", error);
        Toast.makeText(owner.fragment.getContext(), error, Toast.LENGTH_LONG).show();
    }
}
