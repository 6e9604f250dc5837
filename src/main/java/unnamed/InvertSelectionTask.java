/*
 * Runnable switched by kind. Kind 0 applies a ShapeAction to every shape of a BlockEditorViewModel
 * and then publishes the shapes. Any other kind refreshes the options menu of a ComponentActivity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

public final class InvertSelectionTask implements Runnable {

    public final int kind;

    public final Object target;

    public InvertSelectionTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 targets the view model; every other kind treats the target as a
        // ComponentActivity.
        switch (kind) {
            // With default sharing case 1's branch, an unknown kind reaches invalidateMenu; the
            // cast throws ClassCastException if the target is not a ComponentActivity.
            default:
            case 1: {
                ((ComponentActivity) target).invalidateMenu();
                return;
            }
            case 0: {
                final BlockEditorViewModel vm = ((BlockEditorViewModel) target);
                vm.shapes.forEach(new ShapeAction());
                // Shapes are published only after the action has run on all of them.
                vm.publishShapes();
            }
        }
    }
}
