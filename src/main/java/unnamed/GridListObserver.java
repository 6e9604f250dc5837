/*
 * Observes the grid list. On each emission, kind 1 replaces the dialog's recycler adapter with a
 * new one over the new list, so the list on screen follows the latest value. The kind is checked
 * on every change, not at construction, so any other kind throws on the first emission.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

import java.util.List;

/**
 * Kind 1: the grid sheet (target) lists the grids; a tap on one goes through OwnerCallbackBridge.
 */
public final class GridListObserver implements Observer<List<SelectGridBottomSheetDialog.GridInfo>> {
    public final Object target;
    public final int kind;

    public GridListObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<SelectGridBottomSheetDialog.GridInfo> grids) {
        switch (kind) {
            case 1: {
                SelectGridBottomSheetDialog dialog = (SelectGridBottomSheetDialog) target;
                dialog.binding.recyclerView.setAdapter(
                        new SelectGridBottomSheetDialog.GridAdapter(grids, new OwnerCallbackBridge(dialog)));
                return;
            }
            default:
                throw new IllegalStateException("GridListObserver kind " + kind);
        }
    }
}
