/*
 * Command that, when executed on the quilt designer, removes every child view from its quilt frame
 * layout.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * Removes the views of all parts before the quilt draws them again.
 */
public final class ClearViewsCommand implements Command {
    @Override
    public void execute(QuiltDesignerFragment fragment) {
        fragment.getFrameLayoutQuilt().removeAllViews();
    }
}
