/*
 * Runnable that carries a target and a value and is switched on kind; kind 0 sets the quilt
 * designer invoker's command LiveData to the given Command.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * Hands a value over on the main thread, picked by kind. Kind 0: the quilt designer's invoker
 * publishes a command.
 */
public final class PostCommandRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostCommandRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            // setValue notifies observers at once and must be called on the main thread, so this
            // runnable has to run there.
            case 0:
                ((QuiltDesignerViewModel.Invoker) target).command.setValue((Command) value);
                return;
            default:
                throw new IllegalStateException("PostCommandRunnable kind " + kind);
        }
    }
}
