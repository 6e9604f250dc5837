/*
 * Mirrors each posted single-selection value onto the fragment's mode toggle button.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * Keeps the designer's selection-mode toggle in step with the mode, also when a long click on a
 * part changed it.
 */
public final class SingleSelectionModeObserver implements Observer<Boolean> {
    public final QuiltDesignerFragment fragment;

    public SingleSelectionModeObserver(QuiltDesignerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean single) {
        // Nothing happens while the button or the value is null, so the unboxing in setChecked
        // cannot fail.
        if (fragment.modeSelectionButton != null && single != null) {
            fragment.modeSelectionButton.setChecked(single);
        }
    }
}
