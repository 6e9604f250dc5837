/*
 * Receives the pattern sheet's choice for the quilt designer and applies it to every selected
 * piece through the view model's Edit helper.
 */
package unnamed;

import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * The pattern chosen in the pattern sheet goes into the selected blocks of the quilt.
 */
public final class PatternSelectListener implements SelectPatternBottomSheetDialog.DialogPatternSelectListener {
    public final QuiltDesignerFragment.MenuBarEventListener listener;

    public PatternSelectListener(QuiltDesignerFragment.MenuBarEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPatternSelected(String idPattern) {
        // A null id leaves the quilt unchanged.
        if (idPattern != null) {
            listener.fragment.viewModel.Edit.setSelectedPiecesToPattern(idPattern);
        }
    }
}
