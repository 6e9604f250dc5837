/*
 * Replays the drawing of a block. The editor shapes are hidden, then revealed one at a time in
 * piece order, and the model is published after each change; the sleeps mean it must run off the
 * main thread.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Hides the pieces and shows them again one by one in the order they were drawn.
 */
public final class ReplayBlockTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final Context context;

    public ReplayBlockTask(BlockEditorViewModel.ActionHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        BlockEditorViewModel model = handler.viewModel;
        // Sorting a copy leaves the order of model.shapes untouched.
        List<Shape> ordered = new ArrayList<>(model.shapes);
        // Shapes without a source sort as order 0; the sort is stable, so ties keep their list
        // order.
        ordered.sort(Comparator.comparingInt(shape -> shape.getSource() != null ? shape.getSource().getOrder() : 0));
        ordered.forEach(shape -> shape.setVisible(false));
        model.publishShapes();
        try {
            for (Shape shape : ordered) {
                // With n shapes the replay takes n times BLOCK_PLAY_MILLIS, because the pause
                // comes before each reveal.
                Thread.sleep(BlockEditorViewModel.BLOCK_PLAY_MILLIS);
                shape.setVisible(true);
                model.publishShapes();
            }
        } catch (InterruptedException e) {
            Timber.w(e, "replayBlock");
            // An interrupted replay shows every shape at once and restores the interrupt flag for
            // the caller.
            ordered.forEach(shape -> shape.setVisible(true));
            model.publishShapes();
            Thread.currentThread().interrupt();
        }
    }
}
