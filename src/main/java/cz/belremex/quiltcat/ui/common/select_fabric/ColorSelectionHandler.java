/*
 * Forwards each color tapped in the dialog's color list to the dialog's view model as the new
 * fabric filter, replacing the previous filter.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

public final class ColorSelectionHandler implements SelectFabricBottomSheetDialog.OnColorSelectedListener {

    public final SelectFabricBottomSheetDialog dialog;

    public ColorSelectionHandler(SelectFabricBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onColorSelected(Integer color) {
        dialog.viewModel.setFilter(color);
    }
}
