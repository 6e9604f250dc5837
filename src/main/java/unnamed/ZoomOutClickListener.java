/*
 * Handles a zoom-out click chosen by kind. Kind 1 casts the host to the quilt designer fragment
 * and zooms its layout out by one step.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * Zoom-out clicks, picked by kind. Kind 1: the quilt designer zooms out one step.
 */
public final class ZoomOutClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public ZoomOutClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((QuiltDesignerFragment) host).binding.zoomLayout.zoomOut();
                return;
            default:
                // Other kinds throw, so a mismatched kind fails at the first click.
                throw new IllegalStateException("ZoomOutClickListener kind " + kind);
        }
    }
}
