/*
 * Shows the text as a toast in the quilt designer fragment, then runs the fragment's
 * checkVisibility, in that order, each time the command executes.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * Shows a short message in the quilt designer.
 */
public final class ShowMessageCommand implements Command {
    public final String text;

    public ShowMessageCommand(String text) {
        this.text = text;
    }

    @Override
    public void execute(QuiltDesignerFragment fragment) {
        fragment.showToast(text);
        fragment.checkVisibility();
    }
}
