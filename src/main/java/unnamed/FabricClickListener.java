package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

/**
 * Click on an item of a list. Kind 2: a grid (item) in the grid sheet, reported through its view
 * holder (host).
 */
public final class FabricClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public FabricClickListener(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                SelectGridBottomSheetDialog.GridAdapter.GridViewHolder holder =
                        (SelectGridBottomSheetDialog.GridAdapter.GridViewHolder) host;
                holder.listener.onGridSelected(((SelectGridBottomSheetDialog.GridInfo) item).getIdGrid());
                return;
            }
            default:
                throw new IllegalStateException("FabricClickListener kind " + kind);
        }
    }
}
