/*
 * Receives the grid id picked in the grid sheet, records it on the editor fragment, and asks the
 * view model's action to set that grid with the fragment's context.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

/**
 * Draws the chosen grid for a new block.
 */
public final class GridSelectedListener implements SelectGridBottomSheetDialog.OnGridSelectedListener {
    public final BlockEditorFragment fragment;

    public GridSelectedListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGridSelected(@NonNull String idGrid) {
        // Stored before setGrid runs, so the fragment's gridId already matches when the view model
        // acts.
        fragment.gridId = idGrid;
        fragment.viewModel.action.setGrid(fragment.requireContext(), idGrid);
    }
}
