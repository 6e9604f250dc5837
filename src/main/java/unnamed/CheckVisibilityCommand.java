/*
 * Command queued for the quilt designer screen. When executed, it asks the fragment to work out
 * again which menu bar items are visible.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * After a part was (de)selected: the menu bar shows the items that apply to the selection.
 */
public final class CheckVisibilityCommand implements Command {
    @Override
    public void execute(QuiltDesignerFragment fragment) {
        fragment.checkVisibility();
    }
}
