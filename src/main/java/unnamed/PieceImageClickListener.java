/*
 * On a click on a piece image, logs a piece_image button click for the fragment, then sets the
 * row's show toggle to the opposite of the piece's current isShowPart value rather than the
 * toggle's own state.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI;

public final class PieceImageClickListener implements View.OnClickListener {
    public final PatternCutFragment.PieceAdapter.PieceViewHolder holder;
    public final PieceUI piece;

    public PieceImageClickListener(PatternCutFragment.PieceAdapter.PieceViewHolder holder, PieceUI piece) {
        this.holder = holder;
        this.piece = piece;
    }

    @Override
    public void onClick(View v) {
        PatternCutFragment fragment = holder.adapter.fragment;
        fragment.firebaseAnalytics.logClickButton(fragment.getFragment(), "piece_image");
        // change state
        holder.binding.toggleButtonShow.setChecked(!piece.isShowPart());
    }
}
