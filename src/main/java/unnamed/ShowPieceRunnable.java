/*
 * Sets the show flag of the piece at index in the view model's piece list, then redraws the block
 * image with updateImage.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

/**
 * Shows or hides one piece of the cutting list in the block image.
 */
public final class ShowPieceRunnable implements Runnable {
    public final PatternCutViewModel viewModel;
    public final int index;
    public final boolean show;

    public ShowPieceRunnable(PatternCutViewModel viewModel, int index, boolean show) {
        this.viewModel = viewModel;
        this.index = index;
        this.show = show;
    }

    @Override
    public void run() {
        // The flag must be set before updateImage so that the redraw sees it; an index outside the
        // list makes get throw.
        viewModel.pieceList.get(index).setShowPart(show);
        viewModel.updateImage();
    }
}
