/*
 * Finds the part's view in the quilt frame layout by the part's id and animates it to the given
 * angle.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

/**
 * A part's rotation was set: its view turns to that angle. A part without a view is skipped.
 */
public final class SetRotationCommand implements Command {
    public final Part part;
    public final float rotation;

    public SetRotationCommand(Part part, float rotation) {
        this.part = part;
        this.rotation = rotation;
    }

    @Override
    public void execute(QuiltDesignerFragment fragment) {
        View view = fragment.getFrameLayoutQuilt().findViewById(part.getId());
        if (view != null) {
            // rotation() sets an absolute angle, not a step: a view at 90 told 180 turns 90 more,
            // over Part.ANIMATION_DURATION. The animation starts without an explicit start call.
            view.animate().setDuration(Part.ANIMATION_DURATION).rotation(rotation);
        }
    }
}
