/*
 * Hands all the grid settings straight to applyGrid on the action handler's view model, in the
 * order context, id, cell width, row height, colour and width.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Draws the grid with the given size, line colour and width.
 */
public final class SetGridTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final Context context;
    public final String gridId;
    public final int cellWidth;
    public final int rowHeight;
    public final int lineColor;
    /**
     * Passed on unconverted, while SetGridSimpleTask converts its width with dpToPx first, so this
     * value must already be in the unit applyGrid takes.
     */
    public final int lineWidth;

    public SetGridTask(BlockEditorViewModel.ActionHandler handler, Context context, String gridId,
                       int cellWidth, int rowHeight, int lineColor, int lineWidth) {
        this.handler = handler;
        this.context = context;
        this.gridId = gridId;
        this.cellWidth = cellWidth;
        this.rowHeight = rowHeight;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
    }

    @Override
    public void run() {
        handler.viewModel.applyGrid(context, gridId, cellWidth, rowHeight, lineColor, lineWidth);
    }
}
