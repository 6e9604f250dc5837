/*
 * Bridges interstitial ad callbacks to the color image PDF step. When the ad closes, the owning
 * flow's fragment asks its view model to create the color image PDF. If the ad fails to show or
 * reports an error, the message is logged through Timber and shown as a long toast, and no PDF is
 * requested. Impressions are ignored.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;

import timber.log.Timber;

/** Creates the color image PDF once the interstitial ad is closed. */
public final class ColorPdfAdListener implements QxInterstitialAd.InterstitialAdListener {
    public final PatternCutFragment.AdFlowState owner;

    public ColorPdfAdListener(PatternCutFragment.AdFlowState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        owner.fragment.viewModel.createColorImagePDF();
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
