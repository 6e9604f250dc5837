/*
 * Listener the block editor gives the fabric sheet. The chosen id, or null for none, goes straight
 * to the view model's action.
 */
package unnamed;

import androidx.annotation.Nullable;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Maps the colour of the selected pieces to the chosen stash fabric, or removes the mapping.
 */
public final class FabricSelectedListener implements SelectFabricBottomSheetDialog.OnSelectedFabricListener {
    public final BlockEditorFragment fragment;

    public FabricSelectedListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFabricSelected(@Nullable Long idFabric) {
        fragment.viewModel.action.setFabricToSelectedColor(idFabric);
        // Only a real choice is logged. A null clears the mapping without an analytics event.
        if (idFabric != null) {
            fragment.analytics.logSelectFabric();
        }
    }
}
