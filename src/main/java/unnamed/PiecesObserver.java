/*
 * LiveData observer shared by two screens and switched on kind. Kind 0 gives the cutting tab its
 * piece list and a fresh adapter. Kind 1 sets the title of the pattern view screen.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment;

import java.util.List;

/**
 * Kind 0: the cutting tab lists the pieces of the block. Kind 1: the pattern view screen's title.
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
                // The list is kept even when there is no view, so it is already on the fragment
                // when the binding exists later.
                fragment.pieces = (List<PieceUI>) value;
                // binding is null while the fragment has no view, and in that case only the field
                // is updated.
                if (fragment.binding == null) {
                    return;
                }
                // A new inner adapter is built on each change and gets its own copy of the
                // elements, so later additions to or removals from fragment.pieces do not reach
                // it.
                PatternCutFragment.PieceAdapter adapter = fragment.new PieceAdapter();
                adapter.pieces.addAll(fragment.pieces);
                fragment.binding.recyclerViewSeznamKusu.setAdapter(adapter);
                return;
            }
            case 1:
                // The pattern view screen shows the pattern's name as its title.
                ((PatternViewFragment) host).setTitle((String) value);
                return;
            default:
                // Kinds other than 0 and 1 fail at once.
                throw new IllegalStateException("PiecesObserver kind " + kind);
        }
    }
}
