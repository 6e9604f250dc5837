/*
 * Refreshes a part's view after its pattern changes by running one of two part image commands at
 * once with the same fragment.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.PartImageLoadCommand;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.PartImageViewCommand;

/**
 * A part got a new pattern: its view shows the pattern's image, in the selected or the plain look.
 */
public final class SetPatternCommand implements Command {
    public final Part part;
    public final String pattern;

    public SetPatternCommand(Part part, String pattern) {
        this.part = part;
        this.pattern = pattern;
    }

    @Override
    public void execute(QuiltDesignerFragment fragment) {
        // The part's selected flag decides: selected parts go through PartImageLoadCommand and all
        // others through PartImageViewCommand.
        if (part.getSelected()) {
            new PartImageLoadCommand(part).execute(fragment);
        } else {
            new PartImageViewCommand(part).execute(fragment);
        }
    }
}
