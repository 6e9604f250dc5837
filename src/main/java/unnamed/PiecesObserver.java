package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI;

import java.util.List;

/**
 * Kind 0: the cutting tab lists the pieces of the block.
 */
public final class PiecesObserver implements Observer<Object> {
    public final Object host;
    public final int kind;

    public PiecesObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                PatternCutFragment fragment = (PatternCutFragment) host;
                fragment.pieces = (List<PieceUI>) value;
                if (fragment.binding == null) {
                    return;
                }
                PatternCutFragment.PieceAdapter adapter = fragment.new PieceAdapter();
                adapter.pieces.addAll(fragment.pieces);
                fragment.binding.recyclerViewSeznamKusu.setAdapter(adapter);
                return;
            }
            default:
                throw new IllegalStateException("PiecesObserver kind " + kind);
        }
    }
}
