/*
 * Checkbox listener for one piece row in the cutting list: it logs a "piece_show" click, then
 * stores the new checked state for that row's position in the fragment's view model.
 */
package unnamed;

import android.widget.CompoundButton;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

public final class PieceShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PatternCutFragment.PieceAdapter.PieceViewHolder pieceHolder;

    public PieceShowCheckListener(PatternCutFragment.PieceAdapter.PieceViewHolder pieceViewHolder) {
        this.pieceHolder = pieceViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PatternCutFragment patternCutFragment = this.pieceHolder.adapter.fragment;
        patternCutFragment.firebaseAnalytics.logClickButton(patternCutFragment.getFragment(), "piece_show");
        // The position is read at click time, so it reflects the row's current place; it is
        // NO_POSITION (-1) when the holder is no longer bound.
        int bindingAdapterPosition = this.pieceHolder.getBindingAdapterPosition();
        this.pieceHolder.adapter.fragment.viewModel.setShowPiece(bindingAdapterPosition, isChecked);
    }
}
