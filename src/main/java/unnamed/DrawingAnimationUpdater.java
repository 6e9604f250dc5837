/*
 * Animator update listener that copies the animator's current value onto the scale of the line
 * drawing's current shape on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeDrawable;

/**
 * Scales in the pencil marker at the start point of the line being drawn.
 */
public final class DrawingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BlockEditorViewModel.LineDrawing lineDrawing;

    public DrawingAnimationUpdater(BlockEditorViewModel.LineDrawing lineDrawing) {
        this.lineDrawing = lineDrawing;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ShapeDrawable shape = lineDrawing.currentShape;
        // Without a current shape the frame is skipped and the animator keeps running.
        if (shape != null) {
            // The cast needs a float animator, for example one from ValueAnimator.ofFloat. Any
            // other value type throws here.
            shape.setScale((Float) animation.getAnimatedValue());
        }
    }
}
