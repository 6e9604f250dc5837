/*
 * Runnable that resets the bitmap of every selected part of the quilt, using the stored context.
 * It then notifies the designer view model that the command state changed.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;

/**
 * The selected parts of a quilt lose their fabric and keep only its colour.
 */
public final class ClearFabricTask implements Runnable {
    public final Context context;
    public final Quilt quilt;

    public ClearFabricTask(Context context, Quilt quilt) {
        this.context = context;
        this.quilt = quilt;
    }

    @Override
    public void run() {
        for (Part part : quilt.toList()) {
            if (part.getSelected()) {
                part.resetBitmap(context);
            }
        }
        // The notification is sent once, after the loop, even when no part was selected.
        QuiltDesignerViewModel.notifyCommandChanged(quilt.viewModel);
    }
}
