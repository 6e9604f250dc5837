/*
 * Rotates the editor's shapes by 90 degrees through BlockEditorViewModel.rotateShapes, the mirror
 * of RotateLeftTask's -90.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Kind 0: turns the block of the editor (its action handler as target) 90 degrees clockwise.
 */
public final class RotateRightTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public RotateRightTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The target must be a BlockEditorViewModel.ActionHandler, or the cast throws.
                BlockEditorViewModel.rotateShapes(((BlockEditorViewModel.ActionHandler) target).viewModel, context, 90);
                return;
            // Any other kind fails fast with an IllegalStateException.
            default:
                throw new IllegalStateException("RotateRightTask kind " + kind);
        }
    }
}
