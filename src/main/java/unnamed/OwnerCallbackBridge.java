/*
 * Forwards a grid choice to the owning dialog's own listener and then dismisses the dialog.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

/**
 * The owner is the SelectGridBottomSheetDialog whose listener gets the grid.
 */
public final class OwnerCallbackBridge implements SelectGridBottomSheetDialog.OnGridSelectedListener {
    public final Object owner;

    public OwnerCallbackBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onGridSelected(String grid) {
        SelectGridBottomSheetDialog dialog = (SelectGridBottomSheetDialog) this.owner;
        SelectGridBottomSheetDialog.OnGridSelectedListener listener = dialog.gridSelectedListener;
        // A null listener only skips forwarding; the dialog is still dismissed.
        if (listener != null) {
            listener.onGridSelected(grid);
        }
        dialog.dismiss();
    }
}
