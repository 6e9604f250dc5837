/*
 * Handles clicks for two screens, chosen by kind: 0 treats the target as a piece row holder in the
 * cutting list, and any other value as the quilt designer, whose layout is zoomed in. For a piece,
 * it logs the click, builds a PieceCutAction for the row's adapter position, and either cuts at
 * once or passes the action to a TemplateAdListener on an interstitial ad. The ad path is taken
 * only when the remote free flag and the basic subscription are both off and an ad object exists.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.TemplateAdListener;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

public final class CuttingOrZoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CuttingOrZoomClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    PatternCutFragment.PieceAdapter.PieceViewHolder holder = (PatternCutFragment.PieceAdapter.PieceViewHolder) target;
                    PatternCutFragment.PieceAdapter adapter = holder.adapter;
                    PatternCutFragment fragment = adapter.fragment;
                    fragment.firebaseAnalytics.logClickButton(fragment.getFragment(), "piece_cut");
                    // Uses the row's current binding adapter position, not the position it had
                    // when bound, to pick the piece.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    PatternCutFragment.PieceCutAction cutAction = fragment.new PieceCutAction();
                    cutAction.pieceIndex = bindingAdapterPosition;
                    boolean patternStrihEnabledFree = QxFirebaseRemoteConfig.isPatternStrihEnabledFree();
                    boolean basicSubscription = fragment.isBasicSubscription();
                    // Either condition being true skips the ad; for example, free flag off with a
                    // basic subscription cuts immediately.
                    if (!patternStrihEnabledFree && !basicSubscription) {
                        QxInterstitialAd interstitialAd = fragment.interstitialAd;
                        // With no ad object, the cut runs directly instead of waiting on an ad.
                        if (interstitialAd == null) {
                            cutAction.cutPiece();
                        } else {
                            interstitialAd.show(fragment.requireActivity(), new TemplateAdListener(cutAction));
                        }
                    } else {
                        cutAction.cutPiece();
                    }
                    return;
                }
            default:
                ((QuiltDesignerFragment) target).binding.zoomLayout.zoomIn();
                return;
        }
    }
}
