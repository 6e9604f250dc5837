/*
 * A command that, when the quilt designer executes it, asks the fragment to recheck which menu bar
 * items are visible.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * After a change of the quilt: the menu bar shows the items that now apply.
 */
public final class RefreshCommand implements Command {
    @Override
    public void execute(QuiltDesignerFragment fragment) {
        fragment.checkVisibility();
    }
}
