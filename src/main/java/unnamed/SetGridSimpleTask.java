/*
 * Applies a square grid: the one size fills both of the applyGrid slots that SetGridTask fills
 * with cell width and row height, so size 4 becomes 4 by 4.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Draws a square grid of the given side with the default line colour and width.
 */
public final class SetGridSimpleTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final Context context;
    public final String gridId;
    public final int size;

    public SetGridSimpleTask(BlockEditorViewModel.ActionHandler handler, Context context, String gridId, int size) {
        this.handler = handler;
        this.context = context;
        this.gridId = gridId;
        this.size = size;
    }

    @Override
    public void run() {
        // The line width constant is converted with dpToPx, using the given context, before it
        // reaches applyGrid.
        handler.viewModel.applyGrid(context, gridId, size, size, BlockEditorViewModel.GRID_LINE_COLOR,
                BlockEditorViewModel.dpToPx(context, BlockEditorViewModel.GRID_LINE_WIDTH_DP));
    }
}
