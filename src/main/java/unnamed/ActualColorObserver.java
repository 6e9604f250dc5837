/*
 * Observer that tints the block editor's current-colour icon with each colour value the live data
 * emits.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Shows the colour new pieces are drawn with.
 */
public final class ActualColorObserver implements Observer<Integer> {
    public final BlockEditorFragment fragment;

    public ActualColorObserver(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer color) {
        // The Integer is unboxed here, so the source must not emit null, and the fragment's
        // binding must still exist.
        fragment.binding.iconActualColor.setColorFilter(color);
    }
}
