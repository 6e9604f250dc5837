/*
 * Switches the block editor's current colour, looks up its fabric and republishes the colour and,
 * when needed, the shapes.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Makes the colour the one new pieces are drawn with, together with the fabric mapped to it.
 */
public final class SetColorTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final int color;

    public SetColorTask(BlockEditorViewModel.ActionHandler handler, int color) {
        this.handler = handler;
        this.color = color;
    }

    @Override
    public void run() {
        BlockEditorViewModel model = handler.viewModel;
        model.currentColor = color;
        // An unmapped colour gives fabric id 0: with red mapped to 42, red yields 42 and blue
        // yields 0.
        model.fabricId = model.fabricIdByColor.getOrDefault(color, 0L);
        model.colorData.postValue(color);
        // Shapes are republished only when setLineColor returns true.
        if (model.lineDrawing.setLineColor(color)) {
            model.publishShapes();
        }
    }
}
