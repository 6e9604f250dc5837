/*
 * Runs the editor's rotate right action when the interstitial ad reports an impression.
 */
package unnamed;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Turns the block right once the ad has been shown.
 */
public final class RotateRightAdListener implements QxInterstitialAd.InterstitialAdListener {
    public final BlockEditorFragment fragment;

    public RotateRightAdListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdImpression() {
        // Fires on the impression, not when the ad closes; requireContext throws if the fragment
        // has been detached.
        fragment.viewModel.action.rotateRight(fragment.requireContext());
    }
}
