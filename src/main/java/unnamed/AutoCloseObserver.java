/*
 * Observer that shows the block editor's auto-close setting on its three icons. The icon matching
 * the emitted value is fully opaque and the others are dimmed.
 */
package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.databinding.FragmentBlockEditorLayoutBinding;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Kind 0: the block editor (target) marks the auto-close icon that is on; 0 leaves all of them
 * dimmed.
 */
public final class AutoCloseObserver implements Observer<Integer> {
    public final int kind;
    public final Object target;

    public AutoCloseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Integer value) {
        // kind selects the target type; only 0 exists, and any other kind throws on the first
        // emission.
        switch (kind) {
            case 0: {
                FragmentBlockEditorLayoutBinding binding = ((BlockEditorFragment) target).binding;
                // The comparisons unbox value, so null would throw. For example, 4 lights only
                // iconAutoClose4, and 0 lights none.
                mark(binding.iconAutoClose3, value == 3);
                mark(binding.iconAutoClose4, value == 4);
                mark(binding.iconAutoClose5, value == 5);
                return;
            }
            default:
                throw new IllegalStateException("AutoCloseObserver kind " + kind);
        }
    }

    private static void mark(ImageView icon, boolean on) {
        // Opaque when on, 40% alpha when off.
        icon.setAlpha(on ? 1f : 0.4f);
    }
}
