/*
 * Runs the editor's rotate left action when the interstitial ad reports an impression.
 */
package unnamed;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Turns the block left once the ad has been shown.
 */
public final class RotateLeftAdListener implements QxInterstitialAd.InterstitialAdListener {
    public final BlockEditorFragment fragment;

    public RotateLeftAdListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdImpression() {
        // Triggered by the impression, not by closing the ad; requireContext throws if the
        // fragment is no longer attached.
        fragment.viewModel.action.rotateLeft(fragment.requireContext());
    }
}
