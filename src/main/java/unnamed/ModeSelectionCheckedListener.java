/*
 * Passes the quilt designer's selection-mode switch into the designer's view model, where checked
 * means single selection and unchecked means multiple selection.
 */
package unnamed;

import android.widget.CompoundButton;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * The designer's selection-mode toggle: checked is single selection, unchecked multiple.
 */
public final class ModeSelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final QuiltDesignerFragment fragment;

    public ModeSelectionCheckedListener(QuiltDesignerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes only on a real change, so setting the switch from the view model's own state does
        // not write the same value back.
        if (fragment.viewModel.isSingleSelectionMode() != isChecked) {
            fragment.viewModel.setSingleSelectionMode(isChecked);
        }
    }
}
