/*
 * Saves the block through the editor action once the interstitial ad reports an impression, and
 * passes a kind 0 ClearTask for the fragment to saveBlock.
 */
package unnamed;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Saves the block once the ad has been shown.
 */
public final class SaveAdListener implements QxInterstitialAd.InterstitialAdListener {
    public final BlockEditorFragment fragment;

    public SaveAdListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdImpression() {
        // requireActivity throws if the fragment is detached.
        fragment.viewModel.action.saveBlock(fragment.requireActivity(), new ClearTask(fragment, 0));
    }
}
